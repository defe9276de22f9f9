/*
 * Holds the fixed list of account actions for the preferences screen, built once when the class
 * loads.
 */
package app.ui.account;

import kotlin.collections.CollectionsKt;

import com.tv.zizo.R;

import java.util.List;

import preferences.PreferenceItem;

public final class AccountPreferenceActions {
    public static final AccountPreferenceActions INSTANCE;
    public final static List<PreferenceItem> actions;

    static {
        INSTANCE = new AccountPreferenceActions();
        // The order is re-login, clear data, exit. Each item pairs a string id with title, icon
        // and description resources.
        actions = CollectionsKt.listOf(
                new PreferenceItem("re_login_action",
                        R.string.re_login,
                        R.drawable.ic_refresh_action,
                        R.string.re_login_description),
                new PreferenceItem("clear_data",
                        R.string.clear_data,
                        R.drawable.ic_clear_data,
                        R.string.clear_data_description),
                new PreferenceItem("exit_action",
                        R.string.exit,
                        R.drawable.ic_exit_action,
                        R.string.exit_description)
        );
    }
}
