package app.splash.coroutines

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import splashactions.SplashAction

/** Whether the splash screen may start: null until the storage permission state is known. */
data class PermissionState(val value: Boolean? = null)

class SplashViewModel : ViewModel() {
    val mutablePermissionState = MutableStateFlow(PermissionState())
    val permissionState = mutablePermissionState.asStateFlow()

    fun onAction(action: SplashAction) {
        when (action) {
            is SplashAction.PermissionResult -> mutablePermissionState.value = PermissionState(action.granted)
        }
    }
}
