/*
 * Feeds a RecyclerView with subtitle rows built in code. setItems swaps the whole list and redraws
 * every row, each row is a padded focusable TextView showing the language, and binding attaches a
 * click listener for that position's subtitle.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.SubtitleGroup
import com.tv.zizo.R
import ui.vod.player.PlayerViewModel

/** The subtitle dialog's rows: one focusable language a subtitle; a click hands it to [onClick]. */
class SubtitleAdapter(
    private val viewModel: PlayerViewModel,
    private val onClick: (SubtitleGroup) -> Unit,
) : RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder>() {
    private var items: List<SubtitleGroup> = emptyList()

    fun setItems(subtitles: List<SubtitleGroup>) {
        items = subtitles
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitleViewHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The padding values are raw pixels, since setPadding takes pixels.
        row.setPadding(32, 24, 32, 24)
        row.setTextColor(parent.context.getColor(R.color.player_text))
        row.isFocusable = true
        return SubtitleViewHolder(row)
    }

    override fun onBindViewHolder(holder: SubtitleViewHolder, position: Int) {
        val subtitle = items[position]
        holder.row.text = subtitle.language
        // The listener is replaced on every bind, so a recycled row always reports the subtitle it
        // now shows.
        holder.row.setOnClickListener { onClick(subtitle) }
    }

    class SubtitleViewHolder(val row: TextView) : RecyclerView.ViewHolder(row)
}
