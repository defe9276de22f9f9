package usecase

import moviesdomain.MoviesUseCase

/** The movies home: its rows and its continue-watching row. */
class MoviesUseCases(val getPackagedVodItems: MoviesUseCase, val getContinueWatching: MoviesUseCase)
