package keyboard

import com.cyleto.zina.keyboard.ui.ZinaKeyboard
import keyboard2.KeysState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Marks the layout button of the shown key layout as selected. */
class KeyboardStateCollector(private val keyboard: ZinaKeyboard, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ZinaKeyboard.accessViewModel(keyboard).state.collect { state ->
        keyboard.binding.capsLockContainer.isSelected = state.keysState is KeysState.CapsLock
        keyboard.binding.numberAndSymbolsContainer.isSelected = state.keysState is KeysState.Numerics
        keyboard.binding.languageSwitchContainer.isSelected = state.keysState is KeysState.Arabic
    }
}

/** Shows the keys of the current layout. */
class KeysStateCollector(private val keyboard: ZinaKeyboard, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ZinaKeyboard.accessViewModel(keyboard).keys.collect { keyboard.adapter.submitList(it) }
}

/** Shows the typed text and hands every change of text or filters to the screen's watcher. */
class FiltersCollector(private val keyboard: ZinaKeyboard, @Suppress("UNUSED_PARAMETER") c: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ZinaKeyboard.accessViewModel(keyboard).filters.collect { filters ->
        keyboard.binding.searchBox.setText(filters.query)
        keyboard.watcher.invoke(filters)
    }
}

/** Tells the screen that the result list reached its last item (the next page is wanted). */
class LastItemReachedCallback(private val keyboard: ZinaKeyboard) : () -> Unit {
    override fun invoke() {
        keyboard.onLastItemReached.invoke()
    }
}

