/*
 * Deletes any earlier copy of the APK, waits one second after a deletion, then passes the request
 * to ApkDownloaderImpl.startDownloading; the download starts whether or not a file existed.
 */
package app.download

import android.app.DownloadManager
import kotlinx.coroutines.delay
import java.io.File
import timber.log.Timber

class DeleteExistingApkJob(
    private val file: File,
    private val downloader: ApkDownloaderImpl,
    private val request: DownloadManager.Request?
) {

    suspend operator fun invoke() {
        Timber.tag(ApkDownloaderImpl.TAG).d("fileExist: ${file.exists()}")
        if (file.exists()) {
            file.delete()
            delay(1000)

        }
        ApkDownloaderImpl.startDownloading(downloader, request)
    }
}
