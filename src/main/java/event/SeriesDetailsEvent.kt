/*
 * Requests to the series details view model. SelectSeason and SelectEpisode carry an index, and
 * ToggleFavorite is a single shared object because it carries nothing.
 */
package event

/** What the series details screen and its player ask of SeriesDetailsViewModel.onEvent. */
sealed class SeriesDetailsEvent {
    /** Loads the series [id] listed under the series list address [listUrl]. */
    class SetupEvent(val listUrl: String, val id: String) : SeriesDetailsEvent()

    class SelectSeason(val index: Int) : SeriesDetailsEvent()

    class SelectEpisode(val index: Int) : SeriesDetailsEvent()

    /** Adds the series to the favourites, or removes it when it is one. */
    object ToggleFavorite : SeriesDetailsEvent()
}
