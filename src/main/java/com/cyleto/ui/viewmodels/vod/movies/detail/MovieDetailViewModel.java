/*
 * Holds movie detail state and the current selection as mutable state flows, each exposed as a
 * read-only view over the same flow, alongside the dispatchers and repository it keeps.
 */
package com.cyleto.ui.viewmodels.vod.movies.detail;

import androidx.lifecycle.ViewModel;

import repository.utils.AppDispatchers;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

import app.movies.details.MovieDetailsState;

import movierepository.MovieRepository;

import moviesdomain.MoviesUseCase;

public final class MovieDetailViewModel extends ViewModel {

    public final AppDispatchers dispatchers;

    public final MovieRepository movieRepository;

    public final MutableStateFlow mutableMovieState;

    public final StateFlow movieState;

    public final MutableStateFlow mutableSelection;

    public final StateFlow selection;

    public MovieDetailViewModel(MoviesUseCase useCase, AppDispatchers dispatchers, MovieRepository movieRepository) {
        this.dispatchers = dispatchers;
        this.movieRepository = movieRepository;
        // Observers of movieState see this initial details object until something writes to
        // mutableMovieState.
        MutableStateFlow movieStateFlow = StateFlowKt.MutableStateFlow(new MovieDetailsState(null, null, 3, null));
        this.mutableMovieState = movieStateFlow;
        this.movieState = FlowKt.asStateFlow(movieStateFlow);
        // Selection starts null, so collectors must expect null before anything is selected.
        MutableStateFlow selectionFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableSelection = selectionFlow;
        this.selection = FlowKt.asStateFlow(selectionFlow);
    }
}
