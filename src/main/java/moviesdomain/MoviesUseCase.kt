package moviesdomain

import movierepository.MovieRepository

/** What the movie screens reach the repository through. */
class MoviesUseCase(val repository: MovieRepository)
