package app.ui.channel

/** The shared no-op callback; the channel helper imports it under the class's name, EmptyAction. */
val emptyAction: () -> Unit get() = EmptyAction.INSTANCE
