/*
 * Shows navigation items in a RecyclerView, one text row per item, and gives focus back to the
 * view model's selected item when its row is bound. onCreateViewHolder builds a SeasonItemBinding
 * from the nav_item layout. onBindViewHolder fills in the title and attaches a
 * NavItemFocusListener, which forwards focus gains to onItemClick. DIFF_CALLBACK lets ListAdapter
 * match items by their title resource and compare them with equals.
 */
package app.navigation.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.functional.Function1;

import com.tv.zizo.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import nav.NavItem;

import ui.binding.season.SeasonItemBinding;


import com.cyleto.ui.viewmodels.navigation.NavigationViewModel;


public final class NavigationAdapter extends ListAdapter<NavItem, RecyclerView.ViewHolder> {

    public final Function1<NavItem, Unit> onItemClick;

    public final NavigationViewModel navigationViewModel;

    public NavigationAdapter(NavigationViewModel navigationViewModel, Function1<? super NavItem, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(navigationViewModel, "navigationViewModel");
        this.navigationViewModel = navigationViewModel;
        // The raw cast stores the wildcard-typed callback under the field's exact type.
        this.onItemClick = (Function1) onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavigationViewHolder viewHolder = (NavigationViewHolder) holder;
        NavItem currentItem = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(currentItem, "currentItem");
        SeasonItemBinding binding = viewHolder.binding;
        // Selection is decided by equals against the view model's current value, so a null or
        // different value leaves the row unfocused.
        boolean selected = Intrinsics.areEqual(navigationViewModel.selectedItem.getValue(), currentItem);
        // navTitle is used as a resource id and resolved to text through the row's context.
        binding.seasonItem.setText(binding.getLayout().getContext().getText(currentItem.navTitle).toString());
        // The listener is attached before requestFocus below, so focusing the selected row already
        // passes through NavItemFocusListener and triggers onItemClick.
        binding.getLayout().setOnFocusChangeListener(new NavItemFocusListener(viewHolder, this, currentItem));
        if (selected) {
            binding.getLayout().requestFocus();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item, parent, false);
        // A layout without the navTitle child fails fast with a NullPointerException naming the
        // missing id, rather than binding a null view.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.navTitle);
        if (textView == null) {
            var resName = view.getResources().getResourceName(R.id.navTitle);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        } else {
            // The inflated root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            SeasonItemBinding binding = new SeasonItemBinding(constraintLayout, textView, 0);
            return new NavigationViewHolder(binding);
        }
    }

    public final class NavigationViewHolder extends RecyclerView.ViewHolder {
        public final SeasonItemBinding binding;

        public NavigationViewHolder(SeasonItemBinding binding) {
            super(binding.getLayout());
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<NavItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<NavItem>() {
        @Override
        public final boolean areContentsTheSame(NavItem oldItem, NavItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(NavItem oldItem, NavItem newItem) {
            // Rows count as the same item when their title resource ids match; their contents are
            // then compared with full equals.
            return oldItem.navTitle == newItem.navTitle;
        }
    };
}
