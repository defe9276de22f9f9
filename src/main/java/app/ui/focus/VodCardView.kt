/*
 * A poster card for a TV grid that loads an image through Glide and, for continue-watching items,
 * shows a progress bar and a season and episode line. bind is the entry point: it picks the image
 * by item type, starts the Glide load with HideViewsAction and ShowTitleAction as ready callbacks,
 * then branches on the type to set padding, progress, labels and card size. The visibility helpers
 * only ever set views to VISIBLE, and nothing here hides them again.
 */
package app.ui.focus

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.content.ContentItem
import app.content.HomeItem
import app.model.series.Episode
import app.model.series.EpisodeList as Season
import app.vod.cards.CardSizes
import com.bumptech.glide.RequestManager
import com.tv.zizo.R
import com.tv.zizo.databinding.VodCardBinding
import ui.focus.withReadyCallback

class VodCardView @JvmOverloads constructor(
    context: Context,
) :
    ConstraintLayout(context, null, DEFAULT_FLAGS) {

    @JvmField
    val binding: VodCardBinding

    init {
        // The layout is inflated unattached and then added, so binding.root is this child view,
        // not the card itself.
        val view = LayoutInflater.from(context).inflate(R.layout.vod_card, this, false)
        addView(view)

        // ____________Binding Views____________//
        binding = VodCardBinding.bind(view)
    }

    @SuppressLint("SetTextI18n")
    fun setCwSeriesItems(vod: ContentItem) {
        setShowProgress(true)
        setShowSeriesItems(true)

        // The season with the highest count is chosen regardless of list order; the label later
        // shows count + 1, so a count of 2 displays 3.
        val mostRecentSeason: Season? =
            (vod.type as HomeItem.ContinueWatchingSeries).seasonList.maxByOrNull { it.count }

        // The episodes of the season shown; an empty seasonList gives none.
        val flattenedSeasonList: List<Episode> =
            mostRecentSeason?.episodes.orEmpty()

        // Within that season, the episode with the highest episode number is the one whose
        // progress is shown.
        val mostRecentEpisode: Episode? = flattenedSeasonList.maxByOrNull { it.episode }

        val episodeDuration = mostRecentEpisode?.duration?.toFloat() ?: 0f
        val episodePosition = mostRecentEpisode?.position?.toFloat() ?: 0f

        // For example, position 1200 and duration 3600 give 33.33, which becomes 33; with no
        // episode both are 0, and the NaN from 0/0 converts to 0.
        val episodePercentageWatched =
            (episodePosition / episodeDuration) * 100f

        binding.run {
            seasonAndEpisode.text =
                context.getString(
                    R.string.vod_card_season_and_episode,
                    mostRecentSeason?.let { it.count + 1 },
                    mostRecentEpisode?.episode
                )
            vodProgress.progress = episodePercentageWatched.toInt()
        }
    }

    private fun setCwMovieProgress(item: ContentItem) {
        setShowProgress(true)

        // Only bind's ContinueWatchingMovie branch calls this; any other type would make the cast
        // throw.
        val movieDuration: Float = (item.type as HomeItem.ContinueWatchingMovie).duration.toFloat()
        val moviePosition: Float = (item.type as HomeItem.ContinueWatchingMovie).position.toFloat()

        val moviePercentageWatched: Float = (moviePosition / movieDuration) * 100f

        binding.vodProgress.progress = moviePercentageWatched.toInt()
    }

    private fun setShowProgress(show: Boolean) {
        binding.run {
            if (show) {
                vodProgress.visibility = View.VISIBLE
                vodPosterBottomGradient.visibility = View.VISIBLE
            }
        }
    }

    private fun setShowSeriesItems(show: Boolean) {
        binding.run {
            if (show) {
                seasonAndEpisode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This writes into root's existing layoutParams, which exist once the constructor has added
     * the view.
     */
    fun setCardSize(width: Int, height: Int) {
        binding.root.layoutParams.width = width
        binding.root.layoutParams.height = height
    }

    fun setOnItemClickListener(onItemClicked: () -> Unit) {
        binding.root.setOnClickListener {
            onItemClicked()
        }
    }

    /**
     * The card starts at half opacity, and focus changes go through FocusChangeListener wrapping
     * the callback.
     */
    fun setOnFocusChangedListener(onFocusChanged: (hasFocus: Boolean) -> Unit) {
        binding.root.alpha = 0.5F
        binding.root.onFocusChangeListener = FocusChangeListener(onFocusChanged)
    }

    fun bind(item: ContentItem, glide: RequestManager) {

        // Continue-watching cards use imageLink; every other type uses fallbackImage.
        val poster = when (item.type) {
            is HomeItem.ContinueWatchingMovie,
            is HomeItem.ContinueWatchingSeries,
            -> item.imageLink
            else -> item.fallbackImage
        }

        val callbackAction = ShowTitleAction(
            this,
            item,
        )


        // The load starts before the type branch below, so the ready callbacks may run after the
        // labels and sizes are set.
        glide
            .load(poster)
            .withReadyCallback(
                hideViewsAction = HideViewsAction(this),
                callbackAction
            )
            .into(binding.vodPoster)

        when (item.type) {
            is HomeItem.ContinueWatchingMovie -> {
                // These padding values are raw pixels.
                binding.root.setPadding(5, 20, 5, 20)
                setCwMovieProgress(item)
                setCardSize(
                    (CardSizes.progressWidth).toInt(),
                    (CardSizes.progressHeight).toInt()
                )
            }

            is HomeItem.ContinueWatchingSeries -> {
                binding.root.setPadding(5, 20, 5, 20)
                setCwSeriesItems(item)
                setCardSize(
                    (CardSizes.progressWidth).toInt(),
                    (CardSizes.progressHeight).toInt()
                )
            }

            is HomeItem.Movie2, is HomeItem.Series2 -> {
                setCardSize(
                    (CardSizes.width).toInt(),
                    (CardSizes.height).toInt()
                )
            }

            is HomeItem.AllCategory -> {
                binding.run {
                    moreIcon.visibility = View.VISIBLE
                    vodName.visibility = View.VISIBLE
                    vodName.text = item.name
                }

                setCardSize(
                    (CardSizes.width).toInt(),
                    (CardSizes.height).toInt()
                )
            }

            // None changes no size, padding or visibility.
            HomeItem.None -> {}
        }
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument, so no theme style attribute is applied.
         */
        private const val DEFAULT_FLAGS = 0
    }

}
