/*
 * Keeps the series detail screen's state as six pairs of flows: a mutable flow that writers update
 * and a read-only view of it for observers, with the dispatchers and series repository stored for
 * later work. Each flow gets a starting value in the constructor, so collectors get a current
 * value immediately.
 */
package com.cyleto.ui.viewmodels.vod.series.detail;

import androidx.lifecycle.ViewModel;

import collections.EmptyList;

import repository.utils.AppDispatchers;

import flow.MutableFlow;
import flow.MutableFlowImpl;
import flow.ReadonlyFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;

import vod.api.SeriesRepository;

import seriesdetail.SeriesProgress;

import app.ui.state.UiState;

public final class SeriesDetailViewModel extends ViewModel {

    public final AppDispatchers dispatchers;

    public final SeriesRepository seriesRepo;

    public final MutableFlowImpl mutableSeriesState;

    public final ReadonlyFlow seriesState;

    public final MutableFlowImpl mutableSeasonState;

    public final ReadonlyFlow seasonState;

    public final MutableFlowImpl mutableProgress;

    public final ReadonlyFlow progress;

    public final MutableFlowImpl mutableSelectedEpisode;

    public final ReadonlyFlow selectedEpisode;

    public final MutableFlowImpl mutableFavorite;

    public final ReadonlyFlow favorite;

    public final MutableFlowImpl mutableTab;

    public final ReadonlyFlow tab;

    public SeriesDetailViewModel(AppDispatchers dispatchers, SeriesRepository seriesRepo) {
        this.dispatchers = dispatchers;
        this.seriesRepo = seriesRepo;
        // One empty-list instance seeds both the series and season flows, so both read as empty
        // rather than null until data is written.
        EmptyList emptyList = EmptyList.INSTANCE;
        MutableFlow seriesStateFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.mutableSeriesState = (MutableFlowImpl) seriesStateFlow;
        this.seriesState = (ReadonlyFlow) FlowKt.asStateFlow(seriesStateFlow);
        MutableFlow seasonStateFlow = StateFlowKt.MutableStateFlow(emptyList);
        this.mutableSeasonState = (MutableFlowImpl) seasonStateFlow;
        this.seasonState = (ReadonlyFlow) FlowKt.asStateFlow(seasonStateFlow);
        // Progress starts from a SeriesProgress built from these arguments rather than null.
        MutableFlow progressFlow = StateFlowKt.MutableStateFlow(new SeriesProgress(0, 0, null, 7, null));
        this.mutableProgress = (MutableFlowImpl) progressFlow;
        this.progress = (ReadonlyFlow) FlowKt.asStateFlow(progressFlow);
        // Selected episode and favorite both start null; collectors must handle null before a
        // value is written.
        MutableFlow selectedEpisodeFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableSelectedEpisode = (MutableFlowImpl) selectedEpisodeFlow;
        this.selectedEpisode = (ReadonlyFlow) FlowKt.asStateFlow(selectedEpisodeFlow);
        MutableFlow favoriteFlow = StateFlowKt.MutableStateFlow(null);
        this.mutableFavorite = (MutableFlowImpl) favoriteFlow;
        this.favorite = (ReadonlyFlow) FlowKt.asStateFlow(favoriteFlow);
        // The tab flow alone starts at UiState.Loading, unlike the list flows that start empty.
        MutableFlow tabFlow = StateFlowKt.MutableStateFlow(UiState.Loading.INSTANCE);
        this.mutableTab = (MutableFlowImpl) tabFlow;
        this.tab = (ReadonlyFlow) FlowKt.asStateFlow(tabFlow);
    }
}
