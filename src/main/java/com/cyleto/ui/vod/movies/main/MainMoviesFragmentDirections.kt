/*
 * Builds NavDirections for the movies home: each companion factory packs its parameters into a
 * Bundle, under the argument names the navigation graph reads, and pairs it with the action id
 * that NavController.navigate looks up.
 */
package com.cyleto.ui.vod.movies.main

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.tv.zizo.R

/** The movies home's navigation actions (nav_graph), with their arguments. */
class MainMoviesFragmentDirections private constructor() {

    /**
     * One private NavDirections type serves every action; navigate reads only its id and its
     * arguments.
     */
    private class Action(private val id: Int, private val args: Bundle) : NavDirections {
        override fun getActionId() = id
        override fun getArguments() = args
    }

    /**
     * Key names must match the destination's arguments; the continue-watching action stores its
     * movieList under "query".
     */
    companion object {
        /** The movies of one category. */
        fun actionMainMoviesFragmentToMovieCategoryFragment(categoryLink: String): NavDirections =
            Action(R.id.action_mainMoviesFragment_to_movieCategoryFragment, bundleOf("categoryLink" to categoryLink))

        /** The movie search (the home's search button), over the login reply's movie list link. */
        fun actionMainMoviesFragmentToContinueWatchingMoviesFragment(movieList: String): NavDirections =
            Action(R.id.action_mainMoviesFragment_to_continueWatchingMoviesFragment, bundleOf("query" to movieList))

        /** One movie's details. */
        fun actionMainMoviesFragmentToMovieInfoFragment(shouldSeekPlayer: Boolean, movieId: String, fromDeepLink: Boolean): NavDirections =
            Action(
                R.id.action_mainMoviesFragment_to_movieInfoFragment,
                bundleOf("shouldSeekPlayer" to shouldSeekPlayer, "movieId" to movieId, "fromDeepLink" to fromDeepLink)
            )
    }
}
