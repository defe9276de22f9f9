/*
 * Wraps a SeriesRepository once for each of three series jobs.
 */
package usecase

import vod.api.SeriesRepository

/** What one series screen job reaches the repository through. */
class SeriesSource(val repository: SeriesRepository)

/** The series screens' jobs: list pages, the home rows and the continue-watching row. */
class SeriesUseCase(val seriesPages: SeriesSource, val seriesFilter: SeriesSource, val continueWatching: SeriesSource) {
    /**
     * Builds three separate SeriesSource objects around the same repository.
     */
    constructor(repository: SeriesRepository) : this(SeriesSource(repository), SeriesSource(repository), SeriesSource(repository))
}
