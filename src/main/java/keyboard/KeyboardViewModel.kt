/*
 * Holds the search keyboard's state in four StateFlows that the keyboard's collectors observe, and
 * changes them only in onEvent. Typing actions edit the query in filters. Layout actions change
 * state and keys together through showKeys. Filter actions set the choice lists or the chosen
 * language and genre.
 */
package keyboard

import androidx.lifecycle.ViewModel
import app.keyboard.actions.KeyboardFilterAction
import keyboard.model.KeyboardInput
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The search keyboard's state: which key layout shows ([state], [keys]), the typed query with the
 * chosen language and genre ([filters]), and the filter choices ([filterLists]).
 */
class KeyboardViewModel : ViewModel() {
    /**
     * Starts on the default layout, matching the initial keys below.
     */
    @JvmField
    val state = MutableStateFlow(KeyboardState())

    @JvmField
    val keys = MutableStateFlow(KeyboardInputs.defaultInputs)

    @JvmField
    val filters = MutableStateFlow(FiltersState())

    @JvmField
    val filterLists = MutableStateFlow(KeyboardFiltersListState())

    fun onEvent(action: KeyboardFilterAction) {
        // Each branch writes a whole new value, so collectors see at most one change per action;
        // update reapplies its lambda if the value changed in the meantime. Unlisted actions do
        // nothing. For example, Delete turns query "ab" into "a", and Delete on "" leaves "".
        when (action) {
            is KeyboardFilterAction.OnInput -> filters.update { it.copy(query = it.query + action.input.key) }
            is KeyboardFilterAction.Delete -> filters.update { it.copy(query = it.query.dropLast(1)) }
            is KeyboardFilterAction.Clear -> filters.update { it.copy(query = "") }
            is KeyboardFilterAction.Sort -> filters.update { it.copy(isSorted = !it.isSorted) }
            is KeyboardFilterAction.SetToDefaultInputList -> showKeys(KeysState.Idle.INSTANCE, action.defaultInputs)
            is KeyboardFilterAction.SetToNumerics -> showKeys(KeysState.Numerics.INSTANCE, action.numerics)
            is KeyboardFilterAction.SetToCapsLock -> showKeys(KeysState.CapsLock.INSTANCE, action.capsInputs)
            is KeyboardFilterAction.SetToArabic -> showKeys(KeysState.Arabic.INSTANCE, action.arabicInputs)
            is KeyboardFilterAction.SetFilters ->
                filterLists.value = KeyboardFiltersListState(action.languageFilters, action.genreFilters)
            is KeyboardFilterAction.SetSelectedLanguageFilter -> filters.update {
                // Built with the four-argument constructor, keeping sort and query and replacing
                // only the language.
                FiltersState(it.isSorted, it.query, action.languageFilter, it.selectedKeyboardFilterGenre)
            }
            is KeyboardFilterAction.SetSelectedGenreFilter -> filters.update {
                // Same as the language branch, but replaces only the genre.
                FiltersState(it.isSorted, it.query, it.selectedKeyboardFilterLanguage, action.genreFilter)
            }
            is KeyboardFilterAction.ResetFilters -> filters.update { FiltersState().copy(query = it.query) }
            is KeyboardFilterAction.ClearAllFilters -> filters.value = FiltersState()
            else -> {}
        }
    }

    /**
     * Sets state before keys, so a collector of state can see the new layout flag just before the
     * keys change.
     */
    private fun showKeys(keysState: KeysState, inputs: List<KeyboardInput>) {
        state.value = KeyboardState(keysState)
        keys.value = inputs
    }
}
