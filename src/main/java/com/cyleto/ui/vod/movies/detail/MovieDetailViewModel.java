package com.cyleto.ui.vod.movies.detail;

import androidx.activity.m_2;
import androidx.lifecycle.ViewModel;

import checks.Preconditions;

import com.cyleto.domain.model.vod.movie.Movie;

import repository.utils.AppDispatchers;

import coroutines.CoroutineLauncher;

import detailevents.MovieDetailsEvent;

import detailstate.MovieDetailsLoading;
import detailstate.MovieDetailsState;

import flow.MutableStateFlow;
import flow.ReadonlyStateFlow;
import flow.StateFlowImpl;

import flowops.Flows;

import helpers.StateFlows;

import moviedetail.FavoriteAction;
import moviedetail.LoadMovieAction;
import moviedetail.ProgressAction;
import moviedetail.StreamAction;
import moviedetail.TrailerAction;

import movierepository.MovieRepository;

import movieusecase.MovieUseCase;

/**
 * Holds the shown movie and the screen state; only read-only views of both are exposed as movie
 * and uiState.
 */
public final class MovieDetailViewModel extends ViewModel {
  public final AppDispatchers dispatcher;

  public final StateFlowImpl mutableMovie;

  public final StateFlowImpl mutableUiState;

  public final MovieRepository movieRepository;

  public final MovieUseCase useCase;

  public final ReadonlyStateFlow movie;

  public final ReadonlyStateFlow uiState;

  public MovieDetailViewModel(MovieUseCase useCase, AppDispatchers dispatcher, MovieRepository movieRepository) {
    super();
    Preconditions.checkNotNullParameter(useCase, "useCase");
    Preconditions.checkNotNullParameter(dispatcher, "dispatcher");
    Preconditions.checkNotNullParameter(movieRepository, "movieRepository");
    this.useCase = useCase;
    this.dispatcher = dispatcher;
    this.movieRepository = movieRepository;
    // The movie starts as null and the state as MovieDetailsLoading, so collectors see loading
    // before any Load event finishes.
    MutableStateFlow movieFlow = StateFlows.mutableStateFlow(null);
    this.mutableMovie = (StateFlowImpl) movieFlow;
    this.movie = (ReadonlyStateFlow) Flows.asStateFlow(movieFlow);
    MutableStateFlow uiStateFlow = StateFlows.mutableStateFlow(MovieDetailsLoading.INSTANCE);
    this.mutableUiState = (StateFlowImpl) uiStateFlow;
    this.uiState = (ReadonlyStateFlow) Flows.asStateFlow(uiStateFlow);
  }

  /**
   * Each event launches its own coroutine; events of any other type are ignored.
   */
  public final void onAction(MovieDetailsEvent event) {
    if (event instanceof MovieDetailsEvent.Load) {
      String movieId = ((MovieDetailsEvent.Load) event).movieId;
      CoroutineLauncher.launch(m_2.j(this), this.dispatcher.io(), 0, new LoadMovieAction(movieId, this, null), 2);
    } else if (event instanceof MovieDetailsEvent.Favorite) {
      String movieId = ((MovieDetailsEvent.Favorite) event).movieId;
      CoroutineLauncher.launch(m_2.j(this), this.dispatcher.io(), 0, new FavoriteAction(movieId, this, null), 2);
    } else if (event instanceof MovieDetailsEvent.Trailer) {
      String url = ((MovieDetailsEvent.Trailer) event).url;
      CoroutineLauncher.launch(m_2.j(this), this.dispatcher.io(), 0, new TrailerAction(this, url, null), 2);
    } else if (event instanceof MovieDetailsEvent.Progress) {
      MovieDetailsEvent.Progress progress = (MovieDetailsEvent.Progress) event;
      long position = progress.position;
      long duration = progress.duration;
      // Record the playback progress on the currently shown movie before saving it.
      Movie currentMovie = ((MovieDetailsState) this.uiState.getValue()).movie;
      if (currentMovie != null) {
        currentMovie.setPosition(position);
      }
      if (currentMovie != null) {
        currentMovie.setDuration(duration);
      }
      // ProgressAction receives the same instance just updated, or null when none is shown.
      CoroutineLauncher.launch(m_2.j(this), this.dispatcher.io(), 0, new ProgressAction(currentMovie, this, null), 2);
    } else if (event instanceof MovieDetailsEvent.Stream) {
      MovieDetailsEvent.Stream stream = (MovieDetailsEvent.Stream) event;
      String url = stream.url;
      String movieId = stream.movieId;
      // Stream is the only event not launched with dispatcher.io().
      CoroutineLauncher.launch(m_2.j(this), null, 0, new StreamAction(movieId, this, url, null), 3);
    }
  }
}
