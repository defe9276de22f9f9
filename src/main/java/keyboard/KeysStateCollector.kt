/*
 * A suspend block that hands every key list to the keyboard's adapter until its scope is
 * cancelled.
 */
package keyboard

import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the keyboard is attached: shows the keys of the current layout. */
class KeysStateCollector(private val keyboard: ZinaKeyboard, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted list replaces the adapter's contents, so switching layouts swaps the whole
        // key set.
        ZinaKeyboard.accessViewModel(keyboard).keys.collect { keyboard.adapter.submitList(it) }
    }
}
