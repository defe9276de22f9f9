/*
 * Appends the favourite call's query to the configured base and passes the full url to the block,
 * returning whatever the block returns.
 */
package util

import app.config.HostConfig

/**
 * Builds the favourite call's url from the login reply's `favorite` base (kept in
 * HostConfig.favoriteUrl) and hands it to [block]: `id` is the content id, `type` its kind
 * (2 series, 3 live, ...), `action` "add" or "delete".
 */
suspend fun <T> dispatchFavoriteAction(id: String, type: Int, action: String, block: suspend (String) -> T): T {
    val base = HostConfig.favoriteUrl
    // A base with no ? starts the query with ?, and a base that already has one joins it with &.
    val separator = if (base.contains('?')) '&' else '?'
    return block("$base${separator}id=$id&type=$type&action=$action&mac=${HostConfig.sessionId}")
}
