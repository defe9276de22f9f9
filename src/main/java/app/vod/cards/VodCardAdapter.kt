/*
 * Binds content items to focusable card views for one grid column and passes focus and clicks on
 * through callbacks and the category view model. A gained focus is written to the view model as a
 * FocusPosition of gridColumn and the card's position before onItemFocused runs. On a later bind,
 * the card whose column and position match that stored value triggers restoreFocus, so focus can
 * return to the same card after the list is rebound.
 */
package app.vod.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.ui.focus.VodCardView
import com.bumptech.glide.RequestManager
import vodstate.FocusPosition
import actions.CategoryAction
import ui.adapter.ItemListAdapter
import ui.vod.shared.CategoryViewModel

class VodCardAdapter(
    private val viewModel: CategoryViewModel,
    private val gridColumn: Int,
    private val glide: RequestManager,
    private val onItemClicked: (ContentItem) -> Unit,
    private val onItemFocused: (ContentItem, Int) -> Unit,
    private val restoreFocus: (Int) -> Unit
) : ItemListAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts assume every holder is a VodCardViewHolder and every item a ContentItem; any
        // other type throws ClassCastException.
        val vodCard = holder as VodCardViewHolder
        val vodItem = items[position] as ContentItem
        val card = vodCard.itemView as VodCardView
        // Captured at bind time by the focus listener, whereas onItemFocused is given the holder's
        // position read when focus arrives.
        val focusPosition = FocusPosition(gridColumn, vodCard.adapterPosition)

        // When the bound card matches the stored focus position, its position is passed to
        // restoreFocus.
        if (gridColumn == viewModel.state.value.focusPosition.column && vodCard.adapterPosition == viewModel.state.value.focusPosition.position)
            restoreFocus.invoke(vodCard.adapterPosition)

        card.setOnFocusChangedListener(FocusChangedListener(this, focusPosition, vodItem, vodCard))
        card.setOnItemClickListener(ItemClickListener(this, vodItem))
        vodCard.card.bind(vodItem, glide)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = VodCardViewHolder(VodCardView(parent.context))

    inner class VodCardViewHolder(val card: VodCardView) : RecyclerView.ViewHolder(card)

    /** On focus, stores the card's row and index in the view model, then hands the item on. */
    class FocusChangedListener(
        private val adapter: VodCardAdapter,
        private val focusPosition: FocusPosition,
        private val item: ContentItem,
        private val holder: VodCardViewHolder,
    ) : (Boolean) -> Unit {
        override fun invoke(hasFocus: Boolean) {
            // Losing focus changes nothing, so the stored position stays on the last card that
            // gained focus.
            if (!hasFocus) return
            adapter.viewModel.onAction(CategoryAction.FocusPositionChanged(focusPosition))
            adapter.onItemFocused(item, holder.adapterPosition)
        }
    }

    /** Hands a clicked card's item on. */
    class ItemClickListener(private val adapter: VodCardAdapter, private val item: ContentItem) : () -> Unit {
        override fun invoke() = adapter.onItemClicked(item)
    }

}
