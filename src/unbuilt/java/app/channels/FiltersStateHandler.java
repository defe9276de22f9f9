/*
 * Reacts to a new filter state from the channel search screen by forwarding its query and sort
 * flag to the view model as a search event. A state equal to the one the view model already holds
 * is skipped.
 */
package app.channels;

import app.functional.Function1;

import app.live.events.CategoryEvent;

import core.Unit;

import kotlin.jvm.internal.Lambda;

import keyboard.FiltersState;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersStateHandler extends Lambda implements Function1<FiltersState, Unit> {
    public final ChannelSearchFragment owner;
    public FiltersStateHandler(ChannelSearchFragment channelSearchFragment) {
        // Passes arity 1 to the Kotlin lambda base class, matching the single argument of invoke.
        super(1);
        this.owner = channelSearchFragment;
    }

    @Override
    public final Unit invoke(FiltersState filtersState) {
        FiltersState filtersState2 = filtersState;
        Intrinsics.checkNotNullParameter(filtersState2, "filtersState");
        if(!Intrinsics.areEqual(filtersState2, owner.viewModel.filtersState.getValue())){
            owner.viewModel.onEvent(new CategoryEvent.SearchQuery(filtersState2.query,
                    filtersState2.isSorted));
        }

        return Unit.INSTANCE;

    }
}
