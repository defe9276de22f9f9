package app.ui.state

/**
 * State of a screen's data: Loading and Empty have one instance each; a blank error carries an
 * empty string, and a success with no payload carries Unit.
 */
sealed class UiState {
    object Loading : UiState()

    object Empty : UiState()

    class Error(@JvmField val errorText: String = "") : UiState()

    class Success(@JvmField val data: Any = Unit) : UiState()
}
