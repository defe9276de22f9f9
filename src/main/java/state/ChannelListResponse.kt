package state

import app.model.series.SeriesResponse
import auth.response.LoginResponse
import movie.model.MovieResponse

/** MainViewModel's state: the last login reply, its VOD sections and the flow's state. */
data class ChannelListResponse(
    val response: LoginResponse? = null,
    val movies: MovieResponse? = null,
    val series: SeriesResponse? = null,
    val responseState: ResponseState = ResponseState.NONE,
    val shouldSendMovieRequest: Boolean = false,
    val shouldSendSeriesRequest: Boolean = false,
) {
    /** The login reply, under the name the live screen reads. */
    val data: LoginResponse? get() = response
}
