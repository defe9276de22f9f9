/*
 * Holds the player activity and a resize-mode toast flag that starts true.
 */
package ui.vod.player.helper

import android.app.Activity

/** The player screen's [activity], and [suppressNextToast]: set, it suppresses the next resize-mode toast (at first: the initial mode). */
class ActivityHelper(val activity: Activity) {
    var suppressNextToast = true
}
