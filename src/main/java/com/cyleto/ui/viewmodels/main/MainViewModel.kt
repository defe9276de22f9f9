/*
 * Logs the device in against a remote service and publishes the outcome as one ChannelListResponse
 * state flow. getResponse reads the stored active code, QR data and key login, builds a
 * comma-joined hash input, asks MainViewModelHelper to build the query URL and try its links, then
 * picks a ResponseState from the reply. On success the reply's settings go into the global
 * HostConfig, VodFilters and DeviceUtils objects through applyConfig, and loadCode persists the
 * returned codes. onAction is the single entry point that screens use to start a request or change
 * state fields.
 */
package com.cyleto.ui.viewmodels.main

import app.responses.ResponseAction
import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.api.ContentApi
import auth.response.LoginResponse
import com.cyleto.common.security.hashing.HashGenerator
import app.config.HostConfig
import app.datastore.AppDataStore
import app.decryption.DecryptorConstantsKt.getDecryptor
import repository.utils.AppDispatchers
import filters.VodFilters
import app.viewmodel2.MainViewModelHelper
import app.viewmodel.ResendRequestCoroutine
import app.viewmodel.ResponseStateFinalizeCoroutine
import java.util.TimeZone
import app.ui.state.UiState
import app.viewmodel.SendActivateCodeCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import network.NetworkApi
import app.text.TextValue
import state.ChannelListResponse
import state.ResponseState
import device.DeviceUtils

class MainViewModel(
    repository: NetworkApi,
    private val liveRepository: ContentApi,
    val dispatcher: AppDispatchers,
    val dataStore: AppDataStore,
    val keyLoginPrefs: TextValue
): ViewModel() {
    /**
     * The getResponse coroutine currently running, kept so that a new call can cancel it first.
     */
    private var responseJob: Job? = null

    /**
     * Backing state for every screen field: the response, its ResponseState, the movie and series
     * data and the two request flags.
     */
    private val _uiState = MutableStateFlow(ChannelListResponse())
    val uiState: StateFlow<ChannelListResponse> = _uiState.asStateFlow()

    /**
     * Builds the query URL and walks its links, reporting back through the onSuccess and onFailure
     * callbacks.
     */
    val responseRepository = MainViewModelHelper(repository, dataStore)

    fun getResponse(
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        updateResponseState(ResponseState.Loading)
        // Cancelling the earlier job means only the latest call reaches the network; a call made
        // during another call's 2500 ms delay replaces it.
        responseJob?.cancel()
        responseJob = viewModelScope.launch(dispatcher.io()) {
            delay(2500)
            _uiState.value = _uiState.value.copy(responseState = ResponseState.Loading)

            // Falls back to the same "auto_code_" value that loadCode stores when the reply has no
            // user code.
            val activeCode = dataStore.getActiveCode() ?: "auto_code_"
            val qrData = dataStore.getQrData()
            val keyLogin = getDecryptor().decrypt(keyLoginPrefs.getText())
            val decryptedPassword = getDecryptor().decrypt(u0_2.f)
            val deviceId = HostConfig.deviceId
            // The key login is only part of the hash input when one is stored
            val generateHash = if (keyLogin.isNotEmpty()) {
                StringBuilder().run {
                    append(decryptedPassword)
                    append(',')
                    append(activeCode)
                    append(',')
                    append(HostConfig.sessionId)
                    append(',')
                    append(deviceId)
                    append(',')
                    append(keyLogin)
                    HashGenerator.INSTANCE.generateSha1Hash(
                        this.toString(),
                    )
                }
            } else {
                StringBuilder().run {
                    append(decryptedPassword)
                    append(',')
                    append(activeCode)
                    append(',')
                    append(HostConfig.sessionId)
                    append(',')
                    append(deviceId)
                    HashGenerator.INSTANCE.generateSha1Hash(
                        this.toString(),
                    )
                }
            }
            // Passes the session id as macAddress, the key login as deviceId2 and the QR data as
            // deviceBrand; target is "login" when no QR data is stored and "qr" otherwise.
            val fullUrl = responseRepository.buildQueryUrl(
                activationCode = activeCode,
                model = deviceId,
                macAddress = HostConfig.sessionId,
                hash = generateHash,
                deviceId2 = keyLogin,
                deviceBrand = qrData,
                target = if (qrData == null) {
                    "login"
                } else {
                    "qr"
                },
            )

            Logger.debug("getResponse: requesting")
            responseRepository.loopThroughLinks(
                fullUrl,
                onSuccess = { response ->
                    val movie = response.movie ?: uiState.value.movies
                    val series = response.series ?: uiState.value.series

                    _uiState.value = _uiState.value.copy(response = response, movies = movie, series = series)
                    liveRepository.clearCache()

                    if (response.lastVersion != null) {
                        // Checked before anything else, so a reply that has lastVersion never
                        // reaches the key or category branches.
                        updateResponseState(ResponseState.UpdateRequired(response.updateAppUrl!!, response.lastVersion!!))
                    } else if (response.isDeleteKey == 1) {
                        _uiState.value = _uiState.value.copy(response = response, responseState = ResponseState.KeyDeleted)
                        HostConfig.isNetworkAvailable = true
                        applyConfig(response)

                        // Turns both request flags off on the IO dispatcher after the key is
                        // reported deleted.
                        viewModelScope.launch(dispatcher.io()) {
                            _uiState.value = _uiState.value.copy(
                                shouldSendMovieRequest = false,
                                shouldSendSeriesRequest = false
                            )
                        }
                    } else if (true == response.category?.isEmpty() && 0 == response.isDeleteKey) {
                        // Throws IllegalStateException if either code is missing, before loadCode
                        // would substitute its fallbacks.
                        checkNotNull(response.userCode)
                        checkNotNull(response.keyLogin)
                        // Blocks the callback until the codes are stored, so Waiting is set only
                        // after they are saved.
                        runBlocking {
                            loadCode(response)
                        }
                        updateResponseState(ResponseState.Waiting)
                    } else if (true == response.category?.isNotEmpty()) {
                        // Reset to zero so that localTime below is the plain device clock in
                        // seconds.
                        DeviceUtils.serverTimeDifference = 0
                        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

                        // Offset in seconds between the server's UTC time and the local clock
                        val serverTime = response.currentTimeUTC ?: 0L
                        val localTime = (System.currentTimeMillis() / 1000) + DeviceUtils.serverTimeDifference
                        // Example: server 1000 s and local 990 s store a difference of 10.
                        DeviceUtils.serverTimeDifference = serverTime - localTime
                        Logger.debug("setResponseState: UTCTime :: Server: $serverTime :::: Local: $localTime ::: Difference: ${DeviceUtils.serverTimeDifference}")

                        checkNotNull(response.userCode)
                        checkNotNull(response.keyLogin)
                        viewModelScope.launch(dispatcher.io()) {
                            loadCode(response)
                            // Stores the movie and series list links (read by the details screens and
                            // the launcher sync), the QR data and the active flag.
                            ResponseStateFinalizeCoroutine(this@MainViewModel, response.userCode!!, response.keyLogin!!, response).run()
                        }

                        _uiState.update { it.copy(response = response, responseState = ResponseState.Success(response)) }

                        applyConfig(response)
                        // Cleared on a successful login, while the key-deleted branch sets it to
                        // true.
                        HostConfig.isNetworkAvailable = false
                    }
                    onSuccess.invoke()
                    Logger.debug("getResponse: Success")
                },
                onFailure = { message ->
                    updateResponseState(ResponseState.Error(message))

                    onFailure()
                    Logger.debug("getResponse: Failure: $message")
                }
            )
        }
    }

    /**
     * A login's filters take the place of the earlier ones. Null fields leave the current
     * HostConfig values in place.
     */
    fun applyConfig(response: LoginResponse) {
        // Clearing before addAll replaces each filter list rather than merging it with the old
        // one.
        response.vodLanguageFilter?.let { VodFilters.languages.clear(); VodFilters.languages.addAll(it) }
        response.vodGenreFilter?.let { VodFilters.genres.clear(); VodFilters.genres.addAll(it) }
        // recordTime arrives as a number and is stored as a Long.
        response.recordTime?.let { DeviceUtils.recordTime = it.toLong() }
        response.message?.let { HostConfig.accountMessage = it }
        response.userCode?.let { HostConfig.activeCode = it }
        response.startDate?.let { HostConfig.startDate = it }
        response.expireDate?.let { HostConfig.expireDate = it }
        response.favoriteUrl?.let { HostConfig.favoriteUrl = it }
        response.extra?.let { /* no-op */ }
        response.app?.download?.let { HostConfig.channelsUrl = it }
        response.movie?.movieList?.let { HostConfig.movieListUrl = it }
    }

    /**
     * Sets both request flags so that the movie and series requests run again, then persists the
     * codes. A missing key login is stored as an empty string, and the next getResponse then
     * builds its hash without a key.
     */
    suspend fun loadCode(response: LoginResponse) {
        val userCode = response.userCode ?: "auto_code_"
        val keyLogin = response.keyLogin ?: ""

        _uiState.update { it.copy(shouldSendMovieRequest = true, shouldSendSeriesRequest = true) }

        dataStore.setActiveCode(userCode)
        keyLoginPrefs.setText(keyLogin)
    }

    /**
     * Hands the reply to ResendRequestCoroutine and returns whatever its run gives.
     */
    suspend fun resendRequestWithNewConstraints(response: LoginResponse) =
        ResendRequestCoroutine(this, response).run()

    /**
     * ResetAction repeats the request with no-op callbacks; any action not listed is ignored.
     */
    fun onAction(action: ResponseAction) {
        when (action) {
            is ResponseAction.ResetAction -> getResponse()
            is ResponseAction.GetResponseAction -> getResponse(action.onSuccess, action.onFailure)
            is ResponseAction.SetResponseStateAction -> updateResponseState(action.responseState)
            is ResponseAction.SetShouldSendMovieRequestAction -> updateMovieRequestFlag(action.value)
            is ResponseAction.SetShouldSendSeriesRequestAction -> updateSeriesRequestFlag(action.value)
            else -> {}
        }
    }

    /** Redeems an activation code (target=redeem); the flow gives Loading, then Success or Error. */
    fun sendActivateCode(code: String): Flow<UiState> =
        flow { SendActivateCodeCoroutine(keyLoginPrefs.getText(), code, this@MainViewModel).run(this) }

    /**
     * Replaces only responseState and keeps every other field of the current value.
     */
    private fun updateResponseState(newState: ResponseState) {
        val currentState = _uiState.value
        _uiState.value = currentState.copy(responseState = newState)
    }

    /**
     * Sets only the movie request flag; the series flag is changed through
     * updateSeriesRequestFlag.
     */
    private fun updateMovieRequestFlag(shouldSend: Boolean) {
        val currentState = _uiState.value
        _uiState.value = currentState.copy(shouldSendMovieRequest = shouldSend)
    }

    private fun updateSeriesRequestFlag(shouldSend: Boolean) {
        val currentState = _uiState.value
        _uiState.value = currentState.copy(shouldSendSeriesRequest = shouldSend)
    }

    /** The same state, under the name the live screen collects. */
    val scope: StateFlow<ChannelListResponse> get() = uiState
}
