package app.download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.io.File

/**
 * Ends the update download: when the system reports the downloader's download complete, the
 * package saved at [destination] means success, its absence a failed or cancelled download.
 */
class DownloadCompleteReceiver(
    private val downloader: ApkDownloaderImpl,
    private val destination: File,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloader.downloadId) return
        downloader.activity.unregisterReceiver(this)
        if (destination.exists()) downloader.onSuccess() else downloader.onCancel()
    }
}
