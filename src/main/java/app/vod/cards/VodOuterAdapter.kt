package app.vod.cards

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.content.ContentRow
import com.bumptech.glide.RequestManager
import com.tv.zizo.R
import ui.vod.shared.CategoryViewModel

/**
 * The VOD home's rows: each row shows its title and its cards in a [VodCardAdapter], whose grid
 * column is the row's position.
 */
class VodOuterAdapter(
    private val viewModel: CategoryViewModel,
    private val requestManager: RequestManager,
    private val onItemClick: (ContentItem) -> Unit,
    private val onItemFocus: (ContentItem, Int) -> Unit,
) : RecyclerView.Adapter<VodOuterAdapter.RowViewHolder>() {

    val items: MutableList<ContentRow<ContentItem>> = ArrayList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vod_row, parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val row = items[position]
        holder.title.text = row.title
        // The card that had focus in this row is selected again when the row is bound anew.
        val cards = VodCardAdapter(viewModel, position, requestManager, onItemClick, onItemFocus) { index ->
            holder.cards.selectedPosition = index
        }
        cards.items.addAll(row.items)
        holder.cards.adapter = cards
    }

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.rowTitle)!!
        val cards: HorizontalGridView = view.findViewById<HorizontalGridView>(R.id.rowItems)!!
    }
}
