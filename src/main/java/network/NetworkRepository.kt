/*
 * Two server calls wrapped in returnResult. The host update returns the raw body text, and the
 * login reply is mapped to a domain LoginResponse.
 */
package network

import auth.response.LoginResponse
import com.cyleto.data.remote.asDomainModel
import com.cyleto.data.remote.network.retrofit.ResponseService
import repository.utils.returnResult
import result.ChannelResult

/** NetworkApi over the server's ResponseService; transport and parse failures become Failure. */
class NetworkRepository(private val service: ResponseService) : NetworkApi {
    override suspend fun getHostUpdate(url: String): ChannelResult<String> = returnResult {
        val response = service.getHostUpdate(url)
        val body = response.body()
        // A non-2xx status or an empty body becomes Failure with the HTTP code; a 404, for
        // example, gives "Host update failed: 404".
        if (response.isSuccessful && body != null) ChannelResult.Success(body.string())
        else ChannelResult.Failure("Host update failed: ${response.code()}")
    }

    override suspend fun getResponse(url: String): ChannelResult<LoginResponse> = returnResult {
        ChannelResult.Success(service.getResponse(url).asDomainModel())
    }
}
