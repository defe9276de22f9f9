/*
 * Series list view model that only forwards its use case and dispatchers to SharedSeriesViewModel.
 */
package com.cyleto.ui.viewmodels.vod.series.all;

import repository.utils.AppDispatchers;

import usecase.SeriesUseCase;

import app.series.SharedSeriesViewModel;

public final class AllSeriesViewModel extends SharedSeriesViewModel {

    public AllSeriesViewModel(SeriesUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
    }
}
