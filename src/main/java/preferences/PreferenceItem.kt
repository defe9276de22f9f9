package preferences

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

/** What a row does: run an action, or flip a switch that shows [Toggle.checked]. */
sealed class ActionType {
    object Navigation : ActionType()
    data class Toggle(@JvmField val checked: Boolean) : ActionType()
}

/** One section of the settings screen's left list. */
data class PreferenceEntry(@JvmField val textRes: Int, @JvmField val iconRes: Int)
