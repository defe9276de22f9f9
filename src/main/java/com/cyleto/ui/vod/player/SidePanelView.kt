/*
 * A FrameLayout whose visibility alone decides whether it counts as shown.
 */
package com.cyleto.ui.vod.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A panel beside the movie player, hidden until shown; Back hides it. */
class SidePanelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun isShowing() = visibility == View.VISIBLE

    fun show() {
        visibility = View.VISIBLE
    }

    /**
     * GONE also frees the view's layout space; isShowing is false for GONE and INVISIBLE alike.
     */
    fun hide() {
        visibility = View.GONE
    }
}
