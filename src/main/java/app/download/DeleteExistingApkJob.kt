package app.download

import android.app.DownloadManager
import kotlinx.coroutines.delay
import java.io.File
import ug.a_2

class DeleteExistingApkJob(
    private val file: File,
    private val downloader: ApkDownloaderImpl,
    private val request: DownloadManager.Request?
) {

    suspend operator fun invoke() {
        a_2.b(ApkDownloaderImpl.TAG).a("fileExist: ${file.exists()}")
        if (file.exists()) {
            file.delete()
            delay(1000)

        }
        ApkDownloaderImpl.startDownloading(downloader, request)
    }
}
