/*
 * Treats focus on a preference row as selection: gaining focus reports the row's entry to the
 * adapter's item callback and enlarges the row, and losing focus shrinks it back.
 */
package ui.settings;

import android.view.View;

import preference.PreferenceEntry;

import kotlin.jvm.internal.Intrinsics;

import device.DeviceUtils;

public final class PreferenceFocusListener implements View.OnFocusChangeListener {
    public final PreferenceItemAdapter adapter;
    public final PreferenceEntry item;

    public PreferenceFocusListener(PreferenceItemAdapter adapter, PreferenceEntry item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        PreferenceItemAdapter preferenceItemAdapter = this.adapter;
        PreferenceEntry preferenceEntry = this.item;
        Intrinsics.checkNotNullParameter(preferenceItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(preferenceEntry, "$item");
        if (hasFocus) {
            // The callback runs before the scale starts and on every focus gain, so moving focus
            // across rows reports each entry in turn.
            preferenceItemAdapter.onItemClick.invoke(preferenceEntry);
            Intrinsics.checkNotNullExpressionValue(view, "v");
            // 1.03 over 250 ms matches the focus scaling of the other settings rows.
            DeviceUtils.scaleView(view, 1.03f, 250L);
            return;
        }
        Intrinsics.checkNotNullExpressionValue(view, "v");
        DeviceUtils.scaleView(view, 1.0f, 250L);
    }
}
