/*
 * Shows settings actions as a diffed list of rows, each with an icon, a title, an optional
 * subtitle and, for toggle items, a switch. Rows are inflated from a fixed layout, grow slightly
 * on focus through a shared listener, and get a click listener built from this adapter and the
 * row's item. Callers submit new lists to update rows by key, or call refresh to rebind every row
 * after an item's state changes in place.
 */
package ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import app.functional.Function1;

import app.menu.MenuClickListener;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tv.zizo.R;

import databinding.ActionItemBinding;
import preference.ActionType;
import preferences.PreferenceItem;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ActionItemAdapter extends ListAdapter<PreferenceItem, ActionItemAdapter.ActionViewHolder> {
    /**
     * Rows are matched by key and redrawn only when the items differ by equals, so an item that
     * keeps its key but flips its toggle value is updated in place rather than removed and
     * re-added.
     */
    public static final DiffUtil.ItemCallback<PreferenceItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<PreferenceItem>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(PreferenceItem oldItem, PreferenceItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(PreferenceItem oldItem, PreferenceItem newItem) {
            return Intrinsics.areEqual(oldItem.key, newItem.key);
        }
    };
    /**
     * Item callback for the rows; the constructor rejects a null one.
     */
    public final Function1<PreferenceItem, Unit> onItemClick;

    public final class ActionViewHolder extends RecyclerView.ViewHolder {
        public final ActionItemBinding binding;
        public final Context context;

        public ActionViewHolder(ActionItemBinding actionItemBinding) {
            super(actionItemBinding.root);
            this.binding = actionItemBinding;
            // Every holder shares the single scale-on-focus listener, so rows grow to 1.03 when
            // focused; the context is kept to resolve string resources during binding.
            actionItemBinding.root.setOnFocusChangeListener(ScaleOnFocusListener.instance);
            this.context = actionItemBinding.root.getContext();
        }
    }

    public ActionItemAdapter(Function1<? super PreferenceItem, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.onItemClick = (Function1<PreferenceItem, Unit>) onItemClick;
    }

    /** Rebinds every row, so a row shows its item's current state after a click. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        PreferenceItem currentItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
        ActionItemBinding actionItemBinding = holder.binding;
        // Disabled items are also made unfocusable and unclickable, so directional navigation
        // skips them and they ignore taps; all three are set again on each bind because holders
        // are recycled.
        actionItemBinding.root.setEnabled(currentItem.enabled);
        actionItemBinding.root.setFocusable(currentItem.enabled);
        actionItemBinding.root.setClickable(currentItem.enabled);
        actionItemBinding.icon.setImageResource(currentItem.iconRes);
        // getText keeps any styling defined in the string resource.
        actionItemBinding.name.setText(holder.context.getText(currentItem.titleRes));
        // subtitleRes may be null. VISIBLE shows it; GONE collapses the line so
        // the row takes no space for it.
        if (currentItem.subtitleRes != null) {
            actionItemBinding.details.setVisibility(View.VISIBLE);
            actionItemBinding.details.setText(holder.context.getText(currentItem.subtitleRes.intValue()));
        } else {
            actionItemBinding.details.setVisibility(View.GONE);
        }
        ActionType type = currentItem.type;
        // Navigation rows hide the switch a recycled toggle row showed. Toggle rows show the switch
        // set to the item's checked value.
        if (type instanceof ActionType.Navigation) {
            actionItemBinding.actionSwitch.setVisibility(View.GONE);
        } else if (type instanceof ActionType.Toggle) {
            actionItemBinding.actionSwitch.setVisibility(View.VISIBLE);
            actionItemBinding.actionSwitch.setChecked(((ActionType.Toggle) currentItem.type).checked);
        }
        // A fresh listener tied to this item replaces the one left from the row's previous item on
        // every bind.
        actionItemBinding.root.setOnClickListener(new MenuClickListener(this, currentItem, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_item, parent, false);
        // id always holds the view about to be looked up, so when a lookup returns null the
        // exception below names exactly that missing view.
        int id = R.id.action_switch;
        SwitchMaterial actionSwitch = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.action_switch);
        if (actionSwitch != null) {
            id = R.id.details;
            TextView details = (TextView) ViewBindings.findChildViewById(inflate, R.id.details);
            if (details != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.icon);
                if (icon != null) {
                    id = R.id.icon_container;
                    FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.icon_container);
                    if (iconContainer != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                        if (name != null) {
                            return new ActionViewHolder(new ActionItemBinding(
                                    (ConstraintLayout) inflate, actionSwitch, details, icon, name));
                        }
                    }
                }
            }
        }
        // Reached only when the inflated layout lacks one of the required child views; the message
        // gives that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
