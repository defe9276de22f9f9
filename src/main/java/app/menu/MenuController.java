/*
 * Wires the live screen's side menu. It builds the channel presenter, the type dialog and the
 * order dialog, defines the handler that turns each menu type code into a dialog, an event or a
 * list scroll, and installs a MenuAdapter with that handler. It then submits the fixed
 * MenuItems.ITEMS list, attaches the adapter to menuList, and starts ListenToStateChanges in the
 * fragment's lifecycle scope.
 */
package app.menu;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;

import app.ui.channel.ChannelAdapter;

import app.channels.ChannelPresenter;

import com.cyleto.ui.live.LiveViewModel;

import databinding.FragmentLiveBinding;

import app.live.events.CategoryEvent;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import screenstate.LiveEvent;

import model.Channel;

import typedialog.TypeDialog;


import dialog.OrderDialog;

import types.TypeCodes;

public final class MenuController {
    public final Fragment fragment;
    public final FragmentLiveBinding binding;
    public final LiveViewModel liveViewModel;

    public final MenuAdapter menuAdapter;
    public final ChannelAdapter pager;
    @SuppressLint("NotifyDataSetChanged")
    public final ChannelPresenter channelPresenter;
    public final TypeDialog typeDialog;
    public final OrderDialog orderDialog;

    public MenuController(Fragment fragment, FragmentLiveBinding binding, LiveViewModel liveViewModel, ChannelAdapter pager) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(liveViewModel, "liveViewModel");
        this.fragment = fragment;
        this.binding = binding;
        this.liveViewModel = liveViewModel;
        this.pager = pager;

        // When a channel is picked in the presenter, the view model selects it and returns its
        // position. The pager's selection is updated with a MenuPageListener that refreshes pager
        // rows by position, and the channel list moves to that same position.
        this.channelPresenter = new ChannelPresenter(liveViewModel, it -> {
            Channel channel = (Channel) it;
            Intrinsics.checkNotNullParameter(channel, "it");
            int position = liveViewModel.selectChannel(channel, null, false);
            pager.selection.updateAndNotify(position, new MenuPageListener(MenuController.this));
            binding.channelList.setSelectedPosition(position);
            return Unit.INSTANCE;
        });
        this.typeDialog = new TypeDialog(liveViewModel);
        this.orderDialog = new OrderDialog(liveViewModel);

        // The handler reads channelPresenter, typeDialog and orderDialog through this, so those
        // fields must be assigned above before any click can arrive.
        Function1<MenuItem, Unit> onItemClick = menuItem -> {
            Intrinsics.checkNotNullParameter(menuItem, "it");
            switch (TypeCodes.code(menuItem.type)) {
                case 0:
                    channelPresenter.showOnce(fragment.getChildFragmentManager());
                    break;
                case 1:
                    typeDialog.showOnce(fragment.getChildFragmentManager());
                    break;
                case 2:
                    orderDialog.showOnce(fragment.getChildFragmentManager());
                    break;
                case 3:
                    Channel channel = (Channel) ((Pair) liveViewModel.channelSelectionState.getValue()).getFirst();
                    int index = ((Number) liveViewModel.channelIndexState.getValue()).intValue();
                    // The toggle carries both the current channel and its index from
                    // channelIndexState.
                    liveViewModel.handleEvent(new CategoryEvent.ToggleFavorite(channel, index));
                    break;
                case 4:
                    liveViewModel.handleEvent(CategoryEvent.ToggleFavoritesOnly.INSTANCE);
                    break;
                case 5:
                    // The same non-empty time-shift check that MenuAdapter uses to disable the
                    // row, repeated here so no event is sent for a channel without a time-shift
                    // URL.
                    if (((Channel) ((Pair) liveViewModel.channelSelectionState.getValue()).getFirst()).timeShiftUrl.length() > 0) {
                        liveViewModel.handleEvent(new CategoryEvent.UpdateFullScreen(LiveEvent.LiveEventPlayerReady.INSTANCE));
                    }
                    break;
                case 6:
                    // Move the selection 8 channels forward, at most to the last one
                    int size = ((List) liveViewModel.filteredChannels.getValue()).size();
                    int pos = binding.channelList.getSelectedPosition();
                    int nextPos;
                    // For example, with 20 channels and position 5 the next position is 13. At
                    // position 12, 20 is not below 19, so the selection stops at 19.
                    if (pos + 8 < size - 1) {
                        nextPos = pos + 8;
                    } else {
                        nextPos = size - 1;
                    }
                    binding.channelList.setSelectedPositionSmooth(nextPos);
                    break;
                case 7:
                    // Move the selection 8 channels back, at least to the first one
                    int position = binding.channelList.getSelectedPosition();
                    int prevPos;
                    // For example, position 10 moves to 2, while position 8 or anything lower
                    // moves to 0.
                    if (position - 8 > 0) {
                        prevPos = position - 8;
                    } else {
                        prevPos = 0;
                    }
                    binding.channelList.setSelectedPositionSmooth(prevPos);
                    break;
                case 8:
                    liveViewModel.handleEvent(CategoryEvent.ToggleStatistics.INSTANCE);
                    break;
                default:
                    break;
            }
            return Unit.INSTANCE;
        };
        this.menuAdapter = new MenuAdapter(liveViewModel, onItemClick);

        // The list must be submitted before the adapter is attached, so menuList gets its rows on
        // the first layout.
        menuAdapter.submitList(MenuItems.ITEMS);
        binding.menuList.setAdapter(menuAdapter);

        // Because it runs in the fragment's lifecycle scope, the state collection is cancelled
        // when the fragment is destroyed.
        new ListenToStateChanges(this).start(LifecycleOwnerKt.getLifecycleScope(fragment));
    }
}
