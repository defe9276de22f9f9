package app.ui.state

/**
 * Load state shared by the screens: Loading and Empty are single objects, Error carries its text
 * and Success its data (Unit when it has none).
 */
sealed class UiState {
    object Loading : UiState()

    object Empty : UiState()

    class Error @JvmOverloads constructor(@JvmField val errorText: String = "") : UiState()

    class Success<out T>(@JvmField val data: T) : UiState() {
        companion object {
            @JvmStatic
            operator fun invoke(): Success<Unit> = Success(Unit)
        }
    }
}
