/*
 * View model for the full movie list that adds nothing of its own, passing its use case and
 * dispatchers to SharedMoviesViewModel.
 */
package com.cyleto.ui.viewmodels.vod.movies.all;

import repository.utils.AppDispatchers;

import moviesdomain.MoviesUseCase;

import ui.movies.SharedMoviesViewModel;

public final class AllMoviesViewModel extends SharedMoviesViewModel {

    public AllMoviesViewModel(MoviesUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }
}
