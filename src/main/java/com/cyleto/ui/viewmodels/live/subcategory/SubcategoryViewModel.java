package com.cyleto.ui.viewmodels.live.subcategory;

import androidx.lifecycle.ViewModel;

import flow.MutableFlow;
import flow.MutableFlowImpl;
import flow.ReadonlyFlow;

import flowfactory.FlowFactory;

import flowutils.FlowUtils;

import app.data.api.ContentApi;

import app.ui.state.UiState;

/**
 * Holds the subcategory screen's category state and selected index, each as a mutable flow with a
 * read-only view for observers.
 */
public final class SubcategoryViewModel extends ViewModel {

    public final ContentApi repository;

    public final MutableFlowImpl mutableCategory;

    public final ReadonlyFlow category;

    public final MutableFlowImpl mutableIndex;

    public final ReadonlyFlow index;

    public SubcategoryViewModel(ContentApi repository) {
        this.repository = repository;
        // The category starts Empty until a value is written.
        MutableFlow categoryFlow = FlowFactory.create(UiState.Empty.INSTANCE);
        this.mutableCategory = (MutableFlowImpl) categoryFlow;
        this.category = (ReadonlyFlow) FlowUtils.asReadonly(categoryFlow);
        // The index starts at -1, below any valid list position.
        MutableFlow indexFlow = FlowFactory.create(-1);
        this.mutableIndex = (MutableFlowImpl) indexFlow;
        this.index = (ReadonlyFlow) FlowUtils.asReadonly(indexFlow);
    }
}
