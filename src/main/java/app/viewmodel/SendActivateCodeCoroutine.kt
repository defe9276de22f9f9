/*
 * Sends a redeem request for a device code and reports progress as UI states on the given
 * collector. run emits Loading, hashes the request fields with SHA-1, gets the query URL from the
 * response repository, then passes it two callbacks: the nested response class turns a reply into
 * Success or Error, and the nested error class emits Error with the message.
 */
package app.viewmodel

import androidx.fragment.app.u0_2
import com.cyleto.common.security.hashing.HashGenerator
import com.cyleto.ui.viewmodels.main.MainViewModel
import auth.response.LoginResponse
import app.ui.state.UiState
import app.config.HostConfig
import app.decryption.DecryptorConstantsKt.getDecryptor
import kotlinx.coroutines.flow.FlowCollector

class SendActivateCodeCoroutine(
    private val deviceCode: String?,
    private val userId: String,
    private val viewModel: MainViewModel
) {
    suspend fun run(flow: FlowCollector<UiState>) {
        flow.emit(UiState.Loading.INSTANCE)
        val deviceId = HostConfig.deviceId
        val userToken = HostConfig.userToken
        val encodedCode = getDecryptor().decrypt(deviceCode)
        val newToString = buildString {
            append(getDecryptor().decrypt(u0_2.f)).append(',')
            append(userId).append(',')
            append(userToken).append(',')
            append(deviceId)
            // The decrypted code is appended only when a device code was given, so with user "7",
            // token "t", device "d" and no code, the hashed text ends ",7,t,d".
            if (deviceCode != null) {
                append(',').append(encodedCode)
            }
        }
        val generateSha1Hash = HashGenerator.INSTANCE.generateSha1Hash(newToString)
        val urlBuilder = viewModel.responseRepository.buildQueryUrl(
            userId,
            deviceId,
            userToken,
            generateSha1Hash,
            encodedCode,
            null,
            "redeem"
        )
        viewModel.responseRepository.loopThroughLinks(
            urlBuilder,
            { ActivateCodeResponseCoroutine(viewModel, flow).run(it) },
            { ActivateCodeErrorCoroutine(flow).run(it) }
        )
    }

    class ActivateCodeResponseCoroutine(
        private val viewModel: MainViewModel,
        private val flow: FlowCollector<UiState>
    ) {
        suspend fun run(it: LoginResponse) {
            // A null or empty user code counts as failure and returns before the view model is
            // touched.
            if ((it.userCode?.length ?: 0) <= 0) {
                flow.emit(UiState.Error(it.message!!))
                return
            }
            viewModel.resendRequestWithNewConstraints(it)
            flow.emit(UiState.Success())
        }
    }

    class ActivateCodeErrorCoroutine(
        private val flow: FlowCollector<UiState>
    ) {
        suspend fun run(msg: String) {
            flow.emit(UiState.Error(msg))
        }
    }
}
