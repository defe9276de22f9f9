/*
 * A suspend block that mirrors each filter state into the keyboard's search box and watcher until
 * its scope is cancelled.
 */
package keyboard

import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the keyboard is attached: shows the typed query and hands each filter state to the watcher. */
class FiltersCollector(private val keyboard: ZinaKeyboard, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ZinaKeyboard.accessViewModel(keyboard).filters.collect { filters ->
            keyboard.binding.searchBox.setText(filters.query)
            // Runs after the text is set, so the watcher sees the box already showing the query.
            keyboard.watcher.invoke(filters)
        }
    }
}
