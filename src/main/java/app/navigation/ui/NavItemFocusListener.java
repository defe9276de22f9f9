/*
 * Makes focus on a navigation row act as selection. Gaining focus switches the row's text to the
 * bold font and reports the item through the adapter's onItemClick. Losing focus restores the
 * medium font and fires no callback.
 */
package app.navigation.ui;

import android.graphics.Typeface;
import android.view.View;

import com.tv.zizo.R;

import androidx.core.content.res.ResourcesCompat;

import nav.NavItem;

import kotlin.jvm.internal.Intrinsics;

public final class NavItemFocusListener implements View.OnFocusChangeListener {
    public final NavigationAdapter.NavigationViewHolder holder;
    public final NavigationAdapter adapter;
    public final NavItem navItem;

    public NavItemFocusListener(NavigationAdapter.NavigationViewHolder holder, NavigationAdapter adapter, NavItem navItem) {
        this.holder = holder;
        this.adapter = adapter;
        this.navItem = navItem;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        NavigationAdapter.NavigationViewHolder holder = this.holder;
        NavigationAdapter adapter = this.adapter;
        NavItem navItem = this.navItem;
        // The captured holder, adapter and item are checked on every focus change, and a null one
        // throws before the font is touched.
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(navItem, "$navItem");
        if (hasFocus) {
            Typeface typeface = ResourcesCompat.getFont(
                    holder.binding.getLayout().getContext(), R.font.poppins_bold);
            holder.binding.seasonItem.setTypeface(typeface);
            // Runs on each focus gain, including the focus that onBindViewHolder requests for the
            // selected item, so this callback can fire while rows are still being bound.
            adapter.onItemClick.invoke(navItem);
        } else {
            Typeface typeface = ResourcesCompat.getFont(
                    holder.binding.getLayout().getContext(), R.font.poppins_medium);
            holder.binding.seasonItem.setTypeface(typeface);
        }

    }
}
