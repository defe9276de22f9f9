package seriesdetails

import com.cyleto.ui.vod.series.detail.SeriesDetailsFragment
import event.SeriesDetailsEvent

suspend fun ResetStatesAndSetupCoroutine(fragment: SeriesDetailsFragment) {
    // Read the stored value, empty if none is stored
    fragment.seriesListUrl = fragment.dataStore.getSeries() ?: ""

    // Set up the series in the view model with the stored key and the series id
    fragment.viewModel.onEvent(SeriesDetailsEvent.SetupEvent(fragment.seriesListUrl, fragment.args.id))

    // Cleared after the setup event has taken the address, so later reads of seriesListUrl see empty
    // rather than the stored value.
    fragment.seriesListUrl = ""
}
