package com.cyleto.ui.viewmodels.live.subcategory;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;


import app.data.api.ContentApi;

import app.ui.state.UiState;

/**
 * Holds the subcategory screen's category state and selected id, each as a mutable flow with a
 * read-only view for observers.
 */
public final class SubcategoryViewModel extends ViewModel {

    public final ContentApi repository;

    public final MutableStateFlow<UiState> mutableState;

    public final StateFlow<UiState> state;

    public final MutableStateFlow<Integer> mutableCategoryId;

    public final StateFlow<Integer> categoryId;

    public SubcategoryViewModel(ContentApi repository) {
        this.repository = repository;
        // The state starts Empty until a value is written.
        MutableStateFlow<UiState> stateFlow = StateFlowKt.MutableStateFlow(UiState.Empty.INSTANCE);
        this.mutableState = stateFlow;
        this.state = FlowKt.asStateFlow(stateFlow);
        // The id starts at -1, below any valid category id.
        MutableStateFlow<Integer> categoryIdFlow = StateFlowKt.MutableStateFlow(-1);
        this.mutableCategoryId = categoryIdFlow;
        this.categoryId = FlowKt.asStateFlow(categoryIdFlow);
    }
}
