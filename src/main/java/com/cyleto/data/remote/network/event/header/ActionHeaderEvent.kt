/*
 * Closed set of header actions: four singletons with no data, plus ChangeTime, the only one that
 * carries data, an Int time.
 */
package com.cyleto.data.remote.network.event.header

sealed interface ActionHeaderEvent {
    object ExitApp : ActionHeaderEvent
    object ContentStop : ActionHeaderEvent
    object ContentReload : ActionHeaderEvent
    object RefreshLogin : ActionHeaderEvent
    data class ChangeTime(val time: Int) : ActionHeaderEvent
}
