/*
 * Renders the details view model's state into the fragment's binding. Each UiState branch shows
 * exactly one of the loading, error and content views and hides the other two. Success also fills
 * in the title, description, favorite button and both images from the state's movie.
 */
package app.movies.detail

import android.view.View
import app.ui.state.UiState
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment
import com.tv.zizo.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MovieDetailsFragment.collectMovieDetailsState() {
    val viewModel = getViewModel()
    // collectLatest cancels an unfinished block when a newer state arrives, so only the latest
    // state is rendered.
    viewModel.state.collectLatest { state ->
        val binding = getBinding()
        val movie = state.movie
        when (val uiState = state.uiState) {
            // Empty changes no visibility, so the views keep whatever the previous state set.
            UiState.Empty.INSTANCE -> {
                // Nothing to update while there is no state yet
            }

            is UiState.Error -> {
                binding.errorView.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the hidden views' layout space, so switching
                // states does not shift the layout.
                binding.contentView.visibility = View.INVISIBLE
                binding.loadingView.visibility = View.INVISIBLE
                binding.errorView.text = uiState.errorText
            }

            UiState.Loading.INSTANCE -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.errorView.visibility = View.INVISIBLE
                binding.contentView.visibility = View.INVISIBLE
            }

            is UiState.Success -> {
                binding.contentView.visibility = View.VISIBLE
                binding.errorView.visibility = View.INVISIBLE
                binding.loadingView.visibility = View.INVISIBLE
                // movie is nullable even on Success; a null movie sets both texts to null.
                binding.titleView.text = movie?.name
                binding.descriptionView.text = movie?.description

                // Only an explicit true shows the filled icon and the remove text; both false and
                // a null movie show the add variant.
                if (movie?.favorite == true) {
                    binding.favoriteButton.setIconResource(R.drawable.ic_favorite_filled)
                    binding.favoriteButton.setText(requireContext().getText(R.string.remove_from_favorite))
                } else {
                    binding.favoriteButton.setIconResource(R.drawable.ic_favorite_unfilled)
                    binding.favoriteButton.setText(requireContext().getText(R.string.add_to_favorite))
                }
                // Each image gets its own options object with a 300 ms cross-fade; the cover and
                // poster load independently.
                val coverOptions = DrawableTransitionOptions().apply {
                    crossFade(300)
                }
                imageLoader.load(
                    movie?.cover,
                ).transition(coverOptions)
                    .into(binding.coverImage)

                val posterOptions = DrawableTransitionOptions().apply {
                    crossFade(300)
                }
                imageLoader.load(
                    movie?.poster,
                ).transition(posterOptions)
                    .into(binding.posterImage)
            }
        }
    }
}
