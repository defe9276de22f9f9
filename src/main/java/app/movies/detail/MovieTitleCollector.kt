/*
 * Sets the play label from the view model's movie flow: a non-null movie shows the continue
 * string, null shows play, and text becomes null without a context.
 */
package app.movies.detail

import com.cyleto.ui.vod.movies.detail.MovieDetailsFragment
import com.tv.zizo.R
import kotlinx.coroutines.flow.collectLatest

suspend fun MovieDetailsFragment.collectMovieTitle() {
    val viewModel = getViewModel()
    viewModel.movie.collectLatest { movie ->
        val binding = getBinding()
        binding.playLabel.text = if (movie != null) {
            context?.getString(R.string.continue_)
        } else {
            context?.getString(R.string.play)
        }
    }
}
