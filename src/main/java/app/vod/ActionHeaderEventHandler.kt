package app.vod

/** Marks a grid screen of [T] items that handles the server's action headers itself. */
interface ActionHeaderEventHandler<T>
