/*
 * A suspend block that highlights the layout key matching each emitted keyboard state until its
 * scope is cancelled.
 */
package keyboard

import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** While the keyboard is attached: marks the layout key (caps, numbers, Arabic) whose layout shows. */
class KeyboardStateCollector(private val keyboard: ZinaKeyboard, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ZinaKeyboard.accessViewModel(keyboard).state.collect { state ->
            val binding = keyboard.binding
            // All three flags are set on every emission, so at most one container is selected, and
            // none on the default layout.
            binding.capsLockContainer.isSelected = state.keysState is KeysState.CapsLock
            binding.numberAndSymbolsContainer.isSelected = state.keysState is KeysState.Numerics
            binding.languageSwitchContainer.isSelected = state.keysState is KeysState.Arabic
        }
    }
}
