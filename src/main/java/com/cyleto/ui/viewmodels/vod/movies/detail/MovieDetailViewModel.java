package com.cyleto.ui.viewmodels.vod.movies.detail;

import androidx.lifecycle.ViewModel;

import repository.utils.AppDispatchers;

import flow.MutableFlow;
import flow.MutableFlowImpl;
import flow.ReadonlyFlow;

import flowfactory.FlowFactory;

import flowutils.FlowUtils;

import app.movies.details.MovieDetailsState;

import moviesdata.MovieRepository;

import moviesdomain.MoviesUseCase;

/**
 * Holds the movie details state and the current selection. Each is written through its mutable
 * flow and read through the read-only view.
 */
public final class MovieDetailViewModel extends ViewModel {

    public final AppDispatchers dispatchers;

    public final MovieRepository movieRepository;

    public final MutableFlowImpl mutableMovieState;

    public final ReadonlyFlow movieState;

    public final MutableFlowImpl mutableSelection;

    public final ReadonlyFlow selection;

    public MovieDetailViewModel(MoviesUseCase useCase, AppDispatchers dispatchers, MovieRepository movieRepository) {
        this.dispatchers = dispatchers;
        this.movieRepository = movieRepository;
        // Observers get this initial details state before any movie is written.
        MutableFlow movieStateFlow = FlowFactory.create(new MovieDetailsState(null, null, 3, null));
        this.mutableMovieState = (MutableFlowImpl) movieStateFlow;
        this.movieState = (ReadonlyFlow) FlowUtils.asReadonly(movieStateFlow);
        // The selection stays null until a value is written, so readers must handle null.
        MutableFlow selectionFlow = FlowFactory.create(null);
        this.mutableSelection = (MutableFlowImpl) selectionFlow;
        this.selection = (ReadonlyFlow) FlowUtils.asReadonly(selectionFlow);
    }
}
