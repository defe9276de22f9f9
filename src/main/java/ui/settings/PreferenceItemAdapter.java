/*
 * Lists preference entries as diffed rows that show an icon and a label. Binding attaches two
 * listeners to each row: a click listener built from this adapter, and a focus listener that
 * reports the focused entry through onItemClick and scales the row. Rows come from a fixed layout
 * whose required child views are checked when the row is created, failing with the missing view's
 * name.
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
import app.functional.Function0;
import app.functional.Function1;
import app.ui.base.FragmentClickListener;

import com.tv.zizo.R;

import ui.binding.season.PlayerControlsBinding;
import preference.PreferenceEntry;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PreferenceItemAdapter extends ListAdapter<PreferenceEntry, PreferenceItemAdapter.PreferenceViewHolder> {
    public static final DiffUtil.ItemCallback<PreferenceEntry> DIFF_CALLBACK = new DiffUtil.ItemCallback<PreferenceEntry>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(PreferenceEntry oldItem, PreferenceEntry newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(PreferenceEntry oldItem, PreferenceEntry newItem) {
            // Entries count as the same item when they share a text resource, so two entries with
            // the same label resource are treated as one row for move and change detection;
            // contents are compared with equals.
            return oldItem.textRes == newItem.textRes;
        }
    };
    public final Function0<Unit> onClose;
    public final Function1<PreferenceEntry, Unit> onItemClick;

    public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
        /** Read by the row's click listener (FragmentClickListener type 6). */
        public static final int DEFAULT_INDEX = 0;
        public final PlayerControlsBinding binding;
        public final Context context;

        public PreferenceViewHolder(PlayerControlsBinding playerControlsBinding) {
            // The binding's root is built from the inflated ConstraintLayout in onCreateViewHolder, so this cast
            // holds for every holder made there.
            super((ConstraintLayout) playerControlsBinding.getRoot());
            this.binding = playerControlsBinding;
            // The context comes from the row root and is used to resolve text resources during
            // binding.
            this.context = ((ConstraintLayout) playerControlsBinding.getRoot()).getContext();
        }
    }

    public PreferenceItemAdapter(Function1<? super PreferenceEntry, Unit> onItemClick, Function0<Unit> onClose) {
        super(DIFF_CALLBACK);
        // Neither callback is null-checked here, unlike in the action adapter; a null onItemClick
        // fails only when a row gains focus.
        this.onItemClick = (Function1<PreferenceEntry, Unit>) onItemClick;
        this.onClose = onClose;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PreferenceViewHolder holder, int position) {
        PreferenceEntry currentItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
        PlayerControlsBinding playerControlsBinding = holder.binding;
        ((ImageView) playerControlsBinding.secondAction).setImageResource(currentItem.iconRes);
        playerControlsBinding.textView.setText(holder.context.getText(currentItem.textRes));
        ((ConstraintLayout) playerControlsBinding.getRoot()).setOnClickListener(new FragmentClickListener(this, 6));
        ((ConstraintLayout) playerControlsBinding.getRoot()).setOnFocusChangeListener(new PreferenceFocusListener(this, currentItem));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.preferences_item, parent, false);
        // id tracks the view about to be looked up, so the exception names whichever required view
        // is absent.
        int id = R.id.pref_arrow;
        ImageView arrow = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pref_arrow);
        if (arrow != null) {
            id = R.id.pref_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.pref_icon);
            if (icon != null) {
                id = R.id.pref_icon_container;
                FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.pref_icon_container);
                if (iconContainer != null) {
                    id = R.id.pref_name;
                    TextView name = (TextView) ViewBindings.findChildViewById(inflate, R.id.pref_name);
                    if (name != null) {
                        return new PreferenceViewHolder(new PlayerControlsBinding(
                                (ConstraintLayout) inflate, arrow, icon, name));
                    }
                }
            }
        }
        // Thrown when the preferences layout lacks any of the four views looked up above.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
