package app.utils

import androidx.leanback.widget.BaseGridView

/**
 * Keeps the focused row at [itemOffsetPercent] of its height aligned to [windowOffsetPercent] of
 * the list's height.
 */
fun BaseGridView.setupGridLayoutWithGroups(itemOffsetPercent: Float, windowOffsetPercent: Float) {
    itemAlignmentOffsetPercent = itemOffsetPercent
    windowAlignmentOffsetPercent = windowOffsetPercent
}
