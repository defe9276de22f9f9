/*
 * One-method callback through which ActionHeaderEvent values reach the registered listener.
 */
package com.cyleto.ui.events

import com.cyleto.data.remote.network.event.header.ActionHeaderEvent

/** Receives the server's action headers while the screen that set it is resumed. */
interface ActionEventListener {
    fun onActionEvent(event: ActionHeaderEvent)
}
