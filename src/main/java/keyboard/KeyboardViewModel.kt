package keyboard

import androidx.lifecycle.ViewModel
import app.keyboard.actions.KeyboardFilterAction
import filters.KeyboardFilters
import keyboard2.FiltersState
import keyboard2.KeyboardFiltersListState
import keyboard2.KeyboardState
import keyboard2.KeysState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import model.KeyboardInput

/** The search keyboard: the key layout shown, the typed text with the chosen filters, the filter lists. */
class KeyboardViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(KeyboardState())
    @JvmField val state: StateFlow<KeyboardState> = mutableState
    private val mutableKeys = MutableStateFlow(KeyboardInputs.defaultInputs)
    val keys: StateFlow<List<KeyboardInput>> = mutableKeys
    private val mutableFilters = MutableStateFlow(FiltersState())
    val filters: StateFlow<FiltersState> = mutableFilters
    private val mutableLists = MutableStateFlow(KeyboardFiltersListState())
    val filterLists: StateFlow<KeyboardFiltersListState> = mutableLists

    private fun edit(change: (FiltersState) -> FiltersState) = mutableFilters.update(change)

    private fun query(state: FiltersState, query: String) = FiltersState.copy(state, false, query, null, null, 13)

    private fun layout(keysState: KeysState, keys: List<KeyboardInput>) {
        mutableKeys.value = keys
        mutableState.value = KeyboardState(keysState)
    }

    fun onEvent(action: KeyboardFilterAction) {
        when (action) {
            is KeyboardFilterAction.OnInput -> edit { query(it, it.query + action.input.key) }
            is KeyboardFilterAction.Delete -> edit { query(it, it.query.dropLast(1)) }
            is KeyboardFilterAction.Clear -> edit { query(it, "") }
            is KeyboardFilterAction.Sort -> edit { FiltersState.copy(it, !it.isSorted, null, null, null, 14) }
            is KeyboardFilterAction.ClearAllFilters -> mutableFilters.value = FiltersState()
            is KeyboardFilterAction.ResetFilters ->
                edit { FiltersState.copy(it, false, null, KeyboardFilters.DEFAULT, KeyboardFilters.DEFAULT, 3) }
            is KeyboardFilterAction.SetFilters ->
                mutableLists.value = KeyboardFiltersListState(action.languageFilters, action.genreFilters)
            is KeyboardFilterAction.SetSelectedLanguageFilter ->
                edit { FiltersState.copy(it, false, null, action.languageFilter, null, 11) }
            is KeyboardFilterAction.SetSelectedGenreFilter ->
                edit { FiltersState.copy(it, false, null, null, action.genreFilter, 7) }
            is KeyboardFilterAction.SetToDefaultInputList -> layout(KeysState.Idle.INSTANCE, action.defaultInputs)
            is KeyboardFilterAction.SetToNumerics -> layout(KeysState.Numerics.INSTANCE, action.numerics)
            is KeyboardFilterAction.SetToCapsLock -> layout(KeysState.CapsLock.INSTANCE, action.capsInputs)
            is KeyboardFilterAction.SetToArabic -> layout(KeysState.Arabic.INSTANCE, action.arabicInputs)
            else -> Unit
        }
    }
}
