/*
 * A replaceable list of the live settings rows, built when the object first initialises.
 */
package live

import app.config.HostConfig
import com.tv.zizo.R
import preference.ActionType
import preferences.PreferenceItem

/** The live pane's rows: the extra-category switch and reset channel order. */
object PreferenceList {
    /**
     * The toggle reads HostConfig.showExtraCategory once, at initialisation, so a later change to
     * that flag does not alter this list until it is reassigned.
     */
    var preferences: List<PreferenceItem> = listOf(
        PreferenceItem(
            "extra_category_id", R.string.extra_category, R.drawable.ic_extra_category,
            R.string.extra_category_description, ActionType.Toggle(HostConfig.showExtraCategory),
        ),
        PreferenceItem(
            "reset_channel_order", R.string.reset_channel_order, R.drawable.ic_reset_action,
            R.string.reset_channel_order_description,
        ),
    )
}
