/*
 * Enqueues an APK download with the system DownloadManager and follows it from a background
 * coroutine. startDownloading stores the id returned by enqueue on the downloader, then polls that
 * download's row every 500 ms on the downloader's IO scope. It reports whole-percent progress to
 * onProgress on the main thread, only when the value changes. Polling ends on success or failure,
 * and on failure the file named by the shared apkSubPath under the public Downloads directory is
 * deleted, so apkSubPath must name the file being downloaded.
 */
package app.download

import android.app.DownloadManager
import android.content.Context.DOWNLOAD_SERVICE
import android.database.Cursor
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.helper.DownloadHelper
import java.io.File
import timber.log.Timber

class ApkDownloaderImpl(
    val activity: FragmentActivity,
    private val onProgress: (Int) -> Unit,
    val onSuccess: () -> Unit,
    val onCancel: () -> Unit,
) : ApkDownloader {

    @JvmField val installer = DownloadHelper(activity, onCancel)
    /**
     * Stays -1 until startDownloading assigns the id from enqueue.
     */
    var downloadId: Long = -1L
    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the IO dispatcher
     * carries the blocking cursor queries.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        val TAG: String? = ApkDownloader::class.simpleName
        // Shared by every downloader; it is read only when a download fails, to find the partial
        // file to delete.
        @JvmField var apkSubPath: String = ""

        fun startDownloading(downloader: ApkDownloaderImpl, request: DownloadManager.Request?) {
            val manager = downloader.activity.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            downloader.downloadId = manager.enqueue(request)

            downloader.scope.launch {
                try {
                    pollStatus(downloader, downloader.downloadId, manager)
                } catch (_: Exception) {
                    // Errors while polling are ignored
                }
            }
        }

        private suspend fun pollStatus(downloader: ApkDownloaderImpl, downloadId: Long, manager: DownloadManager) {
            var progress = 0
            // Each poll's cursor is closed at the next poll, the last one when the loop ends.
            var cursor: Cursor? = null
            while (true) {
                // The delay comes before each query, so the first status check runs 500 ms after
                // enqueue; it is also where cancelling the scope stops the loop.
                delay(500)
                cursor?.close()
                cursor = manager.query(DownloadManager.Query().setFilterById(downloadId))
                // If the row is not found yet, nothing is read and the loop polls again.
                if (cursor.moveToFirst()) {
                    val downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))

                    var bytesDownloaded: Long
                    var bytesTotal: Long
                    // Other statuses, such as pending or paused, match no branch, so polling just
                    // continues.
                    when(downloadStatus) {
                        DownloadManager.STATUS_RUNNING -> {
                            bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                            // A total of zero or less means the size is not known yet; skipping
                            // avoids dividing by zero below.
                            if (bytesTotal <= 0) continue
                            bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                            // For 3,500,000 of 7,000,000 bytes this gives 350,000,000 / 7,000,000
                            // = 50; integer division truncates, so 49.9% reports 49.
                            val tempProgress = bytesDownloaded.times(100).div(bytesTotal).toInt()
                            // Posting only changed values keeps the main thread from getting up to
                            // two identical updates per second.
                            if (tempProgress != progress) {
                                progress = tempProgress
                                Timber.d("Download Status: Running :: progress: $progress")
                                withContext(Dispatchers.Main) {
                                    downloader.onProgress(progress)
                                }
                            }
                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            Timber.d("Download Status: Success")
                            break
                        }
                        DownloadManager.STATUS_FAILED -> {
                            Timber.d("Download Status: Download Failed or Paused")
                            val downloadedFile = downloader.apkFile(apkSubPath)
                            if (downloadedFile.exists()) {
                                downloadedFile.delete()
                                Timber.d("Download Status: Deleted downloaded file")
                            }
                            break
                        }
                    }
                }
            }
            cursor?.close()
        }
    }

    override fun apkFile(apkSubPath: String): File {
        val baseFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        return File(baseFilePath, "/${apkSubPath}")
    }
}
