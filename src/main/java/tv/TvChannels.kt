/*
 * Reads and writes the Android TV provider's channels, preview programs and watch-next programs
 * through the ContentResolver. A shared query helper turns any provider URI into a list.
 * syncChannel uses that helper to find or create the collection's channel and then reconcile its
 * programs: it deletes programs whose row is gone or removed, updates those already published, and
 * inserts new ones. removeProgram deletes one row's program across all channels. The ops field
 * exposes the same object to Java callers.
 */
package tv

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.tvprovider.media.tv.WatchNextProgram
import entity.CollectionEntity
import entity.ProgramEntity

/**
 * The app's Android TV home-screen channels: one preview channel per collection (found again by
 * its internal provider id, the collection id), one preview program per stored row (content id =
 * row id).
 */
object TvChannels {
    @JvmField
    val ops = ChannelOps

    object ChannelOps {
        /**
         * A null cursor from the provider gives an empty list, and use closes the cursor even if
         * reading a row throws.
         */
        private fun <T> Context.rows(uri: Uri, read: (android.database.Cursor) -> T): List<T> =
            contentResolver.query(uri, null, null, null, null)?.use { c ->
                generateSequence { if (c.moveToNext()) read(c) else null }.toList()
            } ?: emptyList()

        /** The app's preview programs, of one channel or of all when [channelId] is null. */
        fun getPreviewPrograms(context: Context, channelId: Long?): List<PreviewProgram> = context.rows(
            if (channelId == null) TvContractCompat.PreviewPrograms.CONTENT_URI
            else TvContractCompat.buildPreviewProgramsUriForChannel(channelId),
            PreviewProgram::fromCursor
        )

        /**
         * Lists the watch-next programs, with no channel filter.
         */
        fun getWatchNextPrograms(context: Context): List<WatchNextProgram> =
            context.rows(TvContractCompat.WatchNextPrograms.CONTENT_URI, WatchNextProgram::fromCursor)

        /** Takes the row's program off the home screen. */
        fun removeProgram(context: Context, program: ProgramEntity) {
            // Searches every preview program, not just one channel, so a row published in several
            // channels is removed from all of them.
            getPreviewPrograms(context, null).filter { it.contentId == program.id }.forEach {
                context.contentResolver.delete(TvContractCompat.buildPreviewProgramUri(it.id), null, null)
            }
        }

        /**
         * Publishes [collection] as a preview channel holding [programs]: rows the user removed
         * from the channel are left out, programs of rows no longer given are deleted.
         */
        @JvmStatic
        fun syncChannel(context: Context, collection: CollectionEntity, programs: List<ProgramEntity>) {
            val resolver = context.contentResolver
            // The channel is matched by its internal provider id. When none matches, a channel is
            // inserted, its id is parsed from the returned URI, and only that new channel is
            // requested as browsable. A null insert URI throws.
            val channelId = context.rows(TvContractCompat.Channels.CONTENT_URI, Channel::fromCursor)
                .firstOrNull { it.internalProviderId == collection.id }?.id
                ?: ContentUris.parseId(resolver.insert(TvContractCompat.Channels.CONTENT_URI,
                    Channel.Builder().setType(TvContractCompat.Channels.TYPE_PREVIEW)
                        .setDisplayName(collection.title).setInternalProviderId(collection.id).build()
                        .toContentValues())!!).also { TvContractCompat.requestChannelBrowsable(context, it) }
            // Rows flagged removedFromChannel count as not shown. For example, rows a and b with b
            // removed, against published a, b and c, delete b and c and update a.
            val shown = programs.filterNot { it.removedFromChannel }.associateBy { it.id }
            // Published programs are keyed by content id, which this method sets to the row id, so
            // the two maps share keys.
            val published = getPreviewPrograms(context, channelId).associateBy { it.contentId }
            published.filterKeys { it !in shown }.values.forEach {
                resolver.delete(TvContractCompat.buildPreviewProgramUri(it.id), null, null)
            }
            shown.values.forEach { row ->
                val values = PreviewProgram.Builder().setChannelId(channelId).setTitle(row.title)
                    .setDescription(row.description).setPosterArtUri(row.artUri)
                    .setPosterArtAspectRatio(row.artAspectRatio).setIntentUri(row.contentUri)
                    .setContentId(row.id).setType(row.programType).build().toContentValues()
                val old = published[row.id]
                // A row without a published program is inserted; otherwise its program is
                // overwritten by provider id, so a repeated sync updates rather than duplicates.
                if (old == null) resolver.insert(TvContractCompat.PreviewPrograms.CONTENT_URI, values)
                else resolver.update(TvContractCompat.buildPreviewProgramUri(old.id), values, null, null)
            }
        }
    }
}
