/*
 * Collects each category list emitted by a flow, submits it to the dialog's adapter, then moves
 * focus to the list view, so the dialog's binding must be set before the first emission.
 */
package app.navigation.topnav;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.context.Continuation;

import kotlin.jvm.internal.Intrinsics;

import core.Unit;

import flow.FlowCollector;

import java.util.List;

import ui.binding.frame.ScreenBinding;

public final class NavigationListCollector<T> implements FlowCollector {
    public final TopNavDialog dialog;

    public NavigationListCollector(TopNavDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        List categories = (List) value;
        this.dialog.adapter.submitList(categories);

        ScreenBinding screenBinding = this.dialog.binding;
        // An unset binding throws instead of skipping the focus step, after the list was already
        // submitted.
        if (screenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((RecyclerView) screenBinding.list).requestFocus();
        return Unit.INSTANCE;
    }
}
