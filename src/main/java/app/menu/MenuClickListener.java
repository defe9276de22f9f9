/*
 * Dispatches clicks for three different list adapters through one listener class. kind chooses the
 * adapter type and what payload to expect. kind 0 means a MenuAdapter with a boxed MenuItem, and
 * kind 1 means a VodAdapter with a ContentItem. Any other kind means an ActionItemAdapter with a
 * PreferenceItem. The payload is cast at click time, so a kind that does not match the adapter and
 * payload fails with a ClassCastException.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.content.ContentItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import preferences.PreferenceItem;

import ui.settings.ActionItemAdapter;

import vod.VodAdapter;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final ListAdapter adapter;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MenuAdapter menuAdapter = (MenuAdapter) adapter;
                Ref.ObjectRef<MenuItem> newMenuItem = (Ref.ObjectRef<MenuItem>) payload;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(newMenuItem, "$newMenuItem");
                // element is read at click time, so the listener gets the item that bind last
                // placed in the box.
                menuAdapter.onItemClickListener.invoke(newMenuItem.element);
                break;
            case 1:
                VodAdapter vodAdapter = (VodAdapter) adapter;
                ContentItem item = (ContentItem) payload;
                Intrinsics.checkNotNullParameter(vodAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                vodAdapter.onItemClick.invoke(item);
                break;
            default:
                ActionItemAdapter actionItemAdapter = (ActionItemAdapter) adapter;
                PreferenceItem item2 = (PreferenceItem) payload;
                Intrinsics.checkNotNullParameter(actionItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                actionItemAdapter.onItemClick.invoke(item2);
                // After the preference action runs, the action list is refreshed so its rows show
                // the changed state.
                actionItemAdapter.refresh();
                break;
        }
    }

    public MenuClickListener(ListAdapter adapter, Object payload, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.payload = payload;
    }
}
