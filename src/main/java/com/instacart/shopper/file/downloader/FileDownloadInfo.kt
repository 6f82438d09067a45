/*
 * Holds a signed URL, a file name and a destination Uri as one value.
 */
package com.instacart.shopper.file.downloader

import android.net.Uri

data class FileDownloadInfo(val signedUrl: String, val fileName: String, val destination: Uri)
