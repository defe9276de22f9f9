/*
 * Builds the login query string and fetches the login response, moving to fallback hosts when a
 * request fails. loopThroughLinks starts from the stored base URL; on each failure getNextHost
 * asks the host list entry at retryIndex for a new host, which arrives as an encrypted JSON reply,
 * is decrypted and saved to both HostConfig.currentHost and the data store. retryIndex lives on
 * this instance across calls and is reset to zero on success or when the list runs out, so calls
 * on one helper must not overlap.
 */
package app.viewmodel2

import android.net.Uri
import android.os.Build
import androidx.fragment.app.u0_2
import auth.response.LoginResponse
import com.cyleto.common.security.decryption.AESDecryption
import app.config.HostConfig
import app.datastore.AppDataStore
import result.ChannelResult
import network.NetworkApi
import org.json.JSONObject
import timber.log.Timber

class MainViewModelHelper(
    private val mainRepository: NetworkApi,
    private val dataStore: AppDataStore
) {

    /**
     * Index of the next fallback host to ask, from zero up to the size of HostConfig.hostUrls.
     */
    private var retryIndex: Int = 0
    private var decryption = AESDecryption(u0_2.i, u0_2.j)

    /**
     * Starting from an empty Uri makes the result only the query part, beginning with "?", which
     * loopThroughLinks appends straight after the host.
     */
    fun buildQueryUrl(
        activationCode: String,
        model: String,
        macAddress: String,
        hash: String,
        deviceId2: String,
        deviceBrand: String?,
        target: String,
    ): String = Uri.EMPTY.buildUpon()
        .appendQueryParameter("app", model)
        .appendQueryParameter("ac", activationCode)
        .appendQueryParameter("mc", macAddress)
        .appendQueryParameter("model", HostConfig.userToken)
        .appendQueryParameter("version", HostConfig.channelId)
        .appendQueryParameter("device", android.os.Build.MODEL.replace(" ", ""))
        .appendQueryParameter("api", android.os.Build.VERSION.SDK_INT.toString())
        .appendQueryParameter("hash", hash)
        .appendQueryParameter("target", target).apply {
            // The "qr" parameter is added only for a non-null brand, and "key" only for a
            // non-empty deviceId2.
            if (deviceBrand != null) {
                appendQueryParameter("qr", deviceBrand)
            }
            if (deviceId2.isNotEmpty()) {
                appendQueryParameter("key", deviceId2)
            }
            build()
        }.toString().also { Timber.d("createUrlQueries: $it") }

    /**
     * Returns null once every fallback host has been asked, and also for a failed request, a
     * decrypt or JSON error, or a reply without "host".
     */
    private suspend fun getNextHost(): String? {
        if (retryIndex == HostConfig.hostUrls.size) return null

        // Reads the entry without advancing; loopThroughLinks increments retryIndex after each
        // call.
        val serverUrl = Uri.parse(HostConfig.hostUrls[retryIndex])
        val url = serverUrl.buildUpon()
            .appendQueryParameter("app", HostConfig.deviceId)
            .appendQueryParameter("version", HostConfig.channelId)
            .appendQueryParameter("mac_address", HostConfig.sessionId)
            .appendQueryParameter("target", "demoapp")
            .build().toString()

        val response = mainRepository.getHostUpdate(url)
        return if (response is ChannelResult.Success) {
            try {
                val decryptedResponse = decryption.decrypt(response.data)
                val getApiJsonObject = JSONObject(decryptedResponse)
                // A missing "host" key yields no host
                val host = try { getApiJsonObject.get("host") } catch (_: Exception) { null }
                host?.toString()
            } catch (_: Exception) { null }
        } else null
    }

    suspend fun loopThroughLinks(
        queries: String,
        onSuccess: suspend (loginInfo: LoginResponse) -> Unit,
        onFailure: suspend (errorMessage: String) -> Unit
    ) {
        // A stored base URL wins over the default, so a host saved after an earlier failure is
        // tried first next time.
        HostConfig.currentHost = dataStore.getBaseUrl() ?: "http://www.api-host.example/api/v4/"
        Timber.d("loopThroughLinks: ${HostConfig.currentHost} ::: $retryIndex")

        loop@ while (true) {
            // The query is joined with no separator, so the host must end where "?" can follow, as
            // the default's trailing slash does.
            val url = "${HostConfig.currentHost}$queries"
            val response = mainRepository.getResponse(url)
            Timber.d("loopThroughLinks: $url :: $retryIndex")

            when (response) {
                is ChannelResult.Failure -> {
                    val errorMessage = response.message!!

                    // With no new host, currentHost is kept and the same host is requested again.
                    when(val newHost = getNextHost()) {
                        null -> {}
                        else -> {
                            HostConfig.currentHost = newHost
                            dataStore.setBaseUrl(HostConfig.currentHost)
                        }
                    }
                    // With three fallback hosts, failures one to three ask indices 0, 1 and 2; on
                    // the fourth, getNextHost returns null, retryIndex becomes 4 > 3 and onFailure
                    // gets that last message, so at most four requests are made.
                    retryIndex++
                    if (retryIndex > HostConfig.hostUrls.size) {
                        retryIndex = 0
                        onFailure(errorMessage)
                        break@loop
                    }
                }
                is ChannelResult.Success -> {
                    // The next login tries every fallback host again.
                    retryIndex = 0
                    onSuccess(response.data!!)
                    break@loop
                }
            }
        }
    }

}
