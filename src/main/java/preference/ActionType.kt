/*
 * Sealed row kinds for the settings screen, plus the entry type that names a section's text and
 * icon resources.
 */
package preference

/** What a settings row does: run an action, or flip a switch that shows [Toggle.checked]. */
sealed class ActionType {
    object Navigation : ActionType()
    data class Toggle(@JvmField var checked: Boolean) : ActionType()
}

/** One section of the settings screen's left list. */
data class PreferenceEntry(@JvmField val textRes: Int, @JvmField val iconRes: Int)
