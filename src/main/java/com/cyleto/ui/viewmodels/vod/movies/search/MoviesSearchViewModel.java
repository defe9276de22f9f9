/*
 * Movie search view model with no logic of its own; it passes the use case and dispatchers to
 * SharedMoviesViewModel.
 */
package com.cyleto.ui.viewmodels.vod.movies.search;

import repository.utils.AppDispatchers;

import moviesdomain.MoviesUseCase;

import ui.movies.SharedMoviesViewModel;

public final class MoviesSearchViewModel extends SharedMoviesViewModel {

    public MoviesSearchViewModel(MoviesUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }
}
