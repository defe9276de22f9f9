/*
 * Shows the fixed menu rows as a RecyclerView ListAdapter. Rows are diffed by item type, inflated
 * from item_menu, and bound against the current LiveViewModel state. Binding can mark a row
 * selected, disable it, or swap its icon and label. The item actually shown is handed to a
 * MenuClickListener of kind 0, which passes it to onItemClickListener on click. Because that state
 * lives outside the list, refresh rebinds every row after it changes.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cyleto.ui.live.LiveViewModel;
import com.tv.zizo.R;

import databinding.ItemMenuBinding;

import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.Logger2;

import model.Channel;

import androidx.core.content.ContextCompat;

import types.TypeCodes;

public final class MenuAdapter extends ListAdapter {
    public final LiveViewModel viewModel;
    public final Function1<MenuItem, Unit> onItemClickListener;
    /**
     * A single shared callback, because it holds no state.
     */
    public static final MenuItemDiffCallback DIFF_CALLBACK = new MenuItemDiffCallback();

    public static final class MenuItemDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            MenuItem oldMenuItem = (MenuItem) oldItem;
            MenuItem newMenuItem = (MenuItem) newItem;
            // Rows are identified by type alone. The listed types are all distinct, so each row
            // keeps its identity across submissions.
            return oldMenuItem.type == newMenuItem.type;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // This uses MenuItem.equals, which compares icon, string and type. The state-driven
            // swaps made in bind never reach the list, so they never count as a content change
            // here.
            return Intrinsics.areEqual((MenuItem) oldItem, (MenuItem) newItem);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MenuViewHolder) holder).bind((MenuItem) getItem(position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        // missingId tracks the lookup that is about to run, so the exception below names the first
        // view that was not found.
        int missingId = R.id.menu_button;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(view, R.id.menu_button);
        if (button != null) {
            missingId = R.id.menu_item_text;
            TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.menu_item_text);
            if (text != null) {
                // The inflated root is cast to ConstraintLayout, so the item_menu layout must have
                // a ConstraintLayout at its top.
                ConstraintLayout layout = (ConstraintLayout) view;
                ItemMenuBinding binding = new ItemMenuBinding(layout, button, text);
                return new MenuViewHolder(binding);
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ItemMenuBinding binding;
        public MenuViewHolder(ItemMenuBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        public final void bind(MenuItem currentItem) {
            // binding is a field of the holder, not the function's parameter
            Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
            // The item is boxed so the click listener reads the item this row actually shows,
            // which may be the replacement built for the favourite row.
            Ref.ObjectRef<MenuItem> newMenuItem = new Ref.ObjectRef<>();
            newMenuItem.element = currentItem;
            ConstraintLayout root = binding.root;
            // Enabled and clickable are reset on each bind because a recycled holder may still
            // carry the disabled state set for the time-shift row.
            root.setEnabled(true);
            root.setClickable(true);
            // Likewise the selected state, which the favourite and time-shift rows do not set.
            root.setSelected(false);
            switch (TypeCodes.code(currentItem.type)) {
                case 1:
                    // The row counts as selected whenever the type filter is anything other than
                    // "ALL". Locale.ROOT keeps the upper-casing independent of the device
                    // language.
                    boolean filtered = !Intrinsics.areEqual(viewModel.typeFilterState.getValue(), "all".toUpperCase(Locale.ROOT));
                    root.setSelected(filtered);
                    break;
                case 3:
                    Logger2.log("MenuViewHolder: " + ((Channel) ((Pair) viewModel.channelSelectionState.getValue()).getFirst()).name + " ::: " + ((Channel) ((Pair) viewModel.channelSelectionState.getValue()).getFirst()).favorite);
                    // When the current channel is already a favourite, the row shows the unfilled
                    // icon and the remove label. The type is kept, so clicks still dispatch the
                    // same action.
                    if (((Channel) ((Pair) viewModel.channelSelectionState.getValue()).getFirst()).favorite) {
                        newMenuItem.element = new MenuItem(R.drawable.ic_favorite_unfilled, R.string.remove, currentItem.type);
                    }
                    break;
                case 4:
                    boolean favoritesOnly = ((Boolean) viewModel.favoritesOnlyState.getValue()).booleanValue();
                    root.setSelected(favoritesOnly);
                    break;
                case 5:
                    // The row can be used only when the current channel has a non-empty time-shift
                    // URL. MenuController checks the same condition before acting.
                    boolean hasTimeShift = ((Channel) ((Pair) viewModel.channelSelectionState.getValue()).getFirst()).timeShiftUrl.length() > 0;
                    root.setEnabled(hasTimeShift);
                    root.setClickable(hasTimeShift);
                    break;
                case 8:
                    boolean statisticsShown = ((Boolean) viewModel.statisticsShownState.getValue()).booleanValue();
                    root.setSelected(statisticsShown);
                    break;
                default:
                    root.setSelected(false);
                    break;
            }

            // The icon and text come from the boxed item, so the favourite swap above is what
            // appears on screen.
            binding.menuButton.setImageDrawable(ContextCompat.getDrawable(root.getContext(), newMenuItem.element.icon));
            binding.menuItemText.setText(root.getContext().getString(newMenuItem.element.stringId));
            // Kind 0 tells the shared MenuClickListener that this adapter and the boxed item are
            // its payload.
            root.setOnClickListener(new MenuClickListener(MenuAdapter.this, newMenuItem, 0));
        }
    }

    /** Binds every row again after the view model's state changed. */
    @SuppressLint("NotifyDataSetChanged")
    public final void refresh() {
        // Submitting the same list again would find no differences, since the items themselves
        // never change. A full rebind is the way to reapply the selected and enabled states.
        notifyDataSetChanged();
    }

    public MenuAdapter(LiveViewModel viewModel, Function1<? super MenuItem, Unit> onItemClickListener) {
        // DIFF_CALLBACK is passed to the superclass, so submitted lists are diffed with it.
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.onItemClickListener = (Function1<MenuItem, Unit>) onItemClickListener;
    }
}
