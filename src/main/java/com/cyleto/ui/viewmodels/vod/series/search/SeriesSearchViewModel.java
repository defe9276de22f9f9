/*
 * A view model with no members of its own: the constructor forwards the use case and dispatchers
 * to SharedSeriesViewModel, then throws if either argument is null.
 */
package com.cyleto.ui.viewmodels.vod.series.search;

import kotlin.jvm.internal.Intrinsics;

import repository.utils.AppDispatchers;

import app.series.SharedSeriesViewModel;

import usecase.SeriesUseCase;

public final class SeriesSearchViewModel extends SharedSeriesViewModel {

    public SeriesSearchViewModel(SeriesUseCase useCase, AppDispatchers dispatchers) {
        super(useCase, dispatchers);
        Intrinsics.checkNotNullParameter(useCase, "useCase");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    }
}
