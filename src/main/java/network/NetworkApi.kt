package network

import auth.response.LoginResponse
import result.ChannelResult

/**
 * Each call delivers its ChannelResult when it resumes.
 */
interface NetworkApi {
    suspend fun getHostUpdate(url: String): ChannelResult<String>

    suspend fun getResponse(url: String): ChannelResult<LoginResponse>
}
