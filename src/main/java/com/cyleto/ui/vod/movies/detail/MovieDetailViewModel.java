/*
 * Holds the state of the movie details screen and turns screen events into background work. Two
 * StateFlows, movie starting at null and uiState starting at a default MovieDetailsState, give
 * read-only views of the two MutableStateFlows. onAction, which is also reachable through onEvent,
 * matches the event's subtype and launches the matching action object in viewModelScope, so the
 * work is cancelled when the view model is cleared. Every case except Stream runs on the io
 * dispatcher, and each action is handed this view model.
 */
package com.cyleto.ui.vod.movies.detail;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.cyleto.domain.model.vod.movie.Movie;

import repository.utils.AppDispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

import detailevents.MovieDetailsEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.movies.details.MovieDetailsState;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import moviedetail.FavoriteAction;
import moviedetail.LoadMovieAction;
import moviedetail.ProgressAction;
import moviedetail.StreamAction;
import moviedetail.TrailerAction;

import movierepository.MovieRepository;

import moviesdomain.MoviesUseCase;

public final class MovieDetailViewModel extends ViewModel {
  public final AppDispatchers dispatcher;

  public final MutableStateFlow<Movie> mutableMovie;

  public final MutableStateFlow<MovieDetailsState> mutableUiState;

  public final MovieRepository movieRepository;

  public final MoviesUseCase useCase;

  public final StateFlow<Movie> movie;

  public final StateFlow<MovieDetailsState> uiState;

  public MovieDetailViewModel(MoviesUseCase useCase, AppDispatchers dispatcher, MovieRepository movieRepository) {
    super();
    Intrinsics.checkNotNullParameter(useCase, "useCase");
    Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
    Intrinsics.checkNotNullParameter(movieRepository, "movieRepository");
    this.useCase = useCase;
    this.dispatcher = dispatcher;
    this.movieRepository = movieRepository;
    MutableStateFlow<Movie> movieFlow = StateFlowKt.MutableStateFlow(null);
    this.mutableMovie = movieFlow;
    // asStateFlow wraps the mutable flow so that readers of movie see every update but cannot emit
    // values themselves.
    this.movie = FlowKt.asStateFlow(movieFlow);
    MutableStateFlow<MovieDetailsState> uiStateFlow = StateFlowKt.MutableStateFlow(new MovieDetailsState());
    this.mutableUiState = uiStateFlow;
    this.uiState = FlowKt.asStateFlow(uiStateFlow);
  }

  public final void onAction(MovieDetailsEvent event) {
    // An event of any other type matches none of the branches and is ignored.
    if (event instanceof MovieDetailsEvent.Load) {
      MovieDetailsEvent.Load load = (MovieDetailsEvent.Load) event;
      // launch returns at once; the action runs later on the io dispatcher, so onAction never
      // blocks its caller.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatcher.io(), CoroutineStart.DEFAULT, new LoadMovieAction(load.listUrl, load.id, this, null));
    } else if (event instanceof MovieDetailsEvent.Favorite) {
      String movieId = ((MovieDetailsEvent.Favorite) event).movieId;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatcher.io(), CoroutineStart.DEFAULT, new FavoriteAction(movieId, this, null));
    } else if (event instanceof MovieDetailsEvent.Trailer) {
      String url = ((MovieDetailsEvent.Trailer) event).url;
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatcher.io(), CoroutineStart.DEFAULT, new TrailerAction(this, url, null));
    } else if (event instanceof MovieDetailsEvent.Progress) {
      MovieDetailsEvent.Progress progress = (MovieDetailsEvent.Progress) event;
      long position = progress.position;
      long duration = progress.duration;
      // Record the playback progress on the currently shown movie before saving it.
      Movie currentMovie = this.uiState.getValue().movie;
      if (currentMovie != null) {
        currentMovie.setPosition(position);
      }
      if (currentMovie != null) {
        currentMovie.setDuration(duration);
      }
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), this.dispatcher.io(), CoroutineStart.DEFAULT, new ProgressAction(currentMovie, this, null));
    } else if (event instanceof MovieDetailsEvent.Stream) {
      MovieDetailsEvent.Stream stream = (MovieDetailsEvent.Stream) event;
      String url = stream.url;
      String movieId = stream.movieId;
      // EmptyCoroutineContext adds nothing to the scope, so this action runs on viewModelScope's
      // own dispatcher, the main thread, rather than on io().
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StreamAction(movieId, this, url, null));
    }
  }

  /** The screen state, under the name the details screen reads. */
  public final StateFlow<MovieDetailsState> getState() {
    return this.uiState;
  }

  /** The details screen sends its events under this name. */
  public final void onEvent(MovieDetailsEvent event) {
    onAction(event);
  }
}
