package app.download

import java.io.File

/** Downloads the app's update package; [apkFile] is where a package of that name is saved. */
interface ApkDownloader {
    fun apkFile(apkSubPath: String): File
}
