package app.base

/** The screen-part base under the name the channel helper uses. */
typealias BaseUIHelper = sections.Section
