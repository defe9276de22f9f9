package com.cyleto.ui.viewmodels.live.subcategory;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.StateFlowKt;


import app.data.api.ContentApi;

import app.ui.state.UiState;

/**
 * Holds the subcategory screen's category state and selected index, each as a mutable flow with a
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
        // The category starts Empty until a value is written.
        MutableStateFlow<UiState> categoryFlow = StateFlowKt.MutableStateFlow(UiState.Empty.INSTANCE);
        this.mutableState = categoryFlow;
        this.state = FlowKt.asStateFlow(categoryFlow);
        // The index starts at -1, below any valid list position.
        MutableStateFlow<Integer> indexFlow = StateFlowKt.MutableStateFlow(-1);
        this.mutableCategoryId = indexFlow;
        this.categoryId = FlowKt.asStateFlow(indexFlow);
    }
}
