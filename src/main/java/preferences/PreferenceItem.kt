package preferences

import preference.ActionType

/**
 * One row of a settings pane. Rows are immutable: a change is a copy, so a resubmitted list
 * redraws the changed row.
 */
data class PreferenceItem @JvmOverloads constructor(
    @JvmField val key: String,
    @JvmField val titleRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val subtitleRes: Int? = null,
    @JvmField val type: ActionType = ActionType.Navigation,
    @JvmField val enabled: Boolean = true,
)
