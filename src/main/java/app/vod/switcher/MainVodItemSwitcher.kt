/*
 * Drives a detail panel that shows a content item's title, description and image, fading the text
 * out and back in around each swap. On creation it shows the view model's current item unless that
 * is the empty item or the see-more entry. Later changes come through switchVodTab, which waits
 * 500 ms before calling showVod. showVod sets shownVod and runs the swap in the given scope.
 */
package app.vod.switcher

import device.DeviceUtils
import android.view.View
import app.content.ContentItem
import app.content.EmptyVodItem
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.MainVodItemBinding
import ui.vod.shared.CategoryViewModel
import ui.vod.shared.SharedMainVodFragment
import vodstate.VodListUiState

class MainVodItemSwitcher (
    viewModel: CategoryViewModel,
    val scope: CoroutineScope,
    private val binding: MainVodItemBinding,
    private val glide: RequestManager
) {

    init {
        // The see-more entry is never shown in the panel, here or in showVod.
        if (viewModel.state.value.currentVod != EmptyVodItem && viewModel.state.value.currentVod.id != "extra_see_more_item_id")
            showVod(viewModel.state.value.currentVod)
    }

    /** The item the panel shows or is switching to. */
    var shownVod: ContentItem = EmptyVodItem

    /**
     * Shows the state's current item after 500 ms; the fragment cancels the call when the
     * current item changes again first.
     */
    suspend fun switchVodTab(fragment: SharedMainVodFragment<*, *>, state: VodListUiState) {
        delay(500L)
        showVod(state.currentVod)
    }

    fun showVod(vod: ContentItem) {
        if (vod.id == "extra_see_more_item_id") return
        shownVod = vod
        scope.launch {
            DeviceUtils.animateAlpha(binding.vodName, 0f, 250L)
            DeviceUtils.animateAlpha(binding.vodDescription, 0f, 250L)
            // An empty image URL clears the previous image rather than leaving it on screen.
            if (vod.imageUrl.isEmpty()) glide.clear(binding.vodImage)
            else {
                glide
                    .load(vod.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.vodImage)
            }
            // Matches the 250 ms fade-out, so the text is replaced only after it has faded.
            delay(250L)
            binding.vodName.text = vod.title
            binding.vodDescription.text = vod.description
            DeviceUtils.animateAlpha(binding.vodName, 1f, 250L)
            DeviceUtils.animateAlpha(binding.vodDescription, 1f, 250L)
            // An empty description is removed from layout with GONE rather than left as a blank
            // gap.
            binding.vodDescription.visibility = if (binding.vodDescription.text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

}
