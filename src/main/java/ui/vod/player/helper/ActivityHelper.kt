package ui.vod.player.helper

import android.app.Activity

/** The player screen's [activity], and [flag]: set, it suppresses the next resize-mode toast (at first: the initial mode). */
class ActivityHelper(val activity: Activity) {
    var flag = true
}
