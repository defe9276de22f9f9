/*
 * Home-screen state as immutable data classes, with a mask-driven copy that Java code can call
 * through @JvmStatic.
 */
package vodstate

import app.content.ContentItem
import app.content.EmptyVodItem
import app.ui.state.UiState

/** A card's place on the home screen: its row and its index in the row. */
data class FocusPosition(val column: Int, val position: Int) {
    /** The row, as the home screen's key handling reads it. */
    val index: Int get() = column
}

/**
 * The home screen: the shown item [currentVod], the focused item [selected], the focused row's
 * page, the focus position and the loading state.
 */
data class VodListUiState(
    val currentVod: ContentItem = EmptyVodItem,
    val selected: ContentItem = EmptyVodItem,
    val page: Int = 0,
    val focusPosition: FocusPosition = FocusPosition(0, 0),
    val uiState: UiState = UiState.Loading.INSTANCE,
) {
    /**
     * The same item as currentVod, read under another name.
     */
    val current: ContentItem get() = currentVod

    /** The focused card's place, as the home screen's key handling reads it. */
    val selection: FocusPosition get() = focusPosition

    /**
     * A slot whose mask bit is set ignores its argument, so null is allowed there; a slot whose
     * bit is clear takes its argument through !!, which throws for null. For example, mask 5 (1
     * and 4) keeps the old currentVod and page and takes the new selected, focus and uiState.
     */
    companion object {
        /** Each set bit of [mask] keeps the old slot: 1 currentVod, 2 selected, 4 page, 8 focus, 16 uiState. */
        @JvmStatic
        fun copy(state: VodListUiState, currentVod: ContentItem?, selected: ContentItem?, page: Int, focus: FocusPosition?, uiState: UiState?, mask: Int) =
            VodListUiState(
                if (mask and 1 != 0) state.currentVod else currentVod!!,
                if (mask and 2 != 0) state.selected else selected!!,
                if (mask and 4 != 0) state.page else page,
                if (mask and 8 != 0) state.focusPosition else focus!!,
                if (mask and 16 != 0) state.uiState else uiState!!,
            )
    }
}
