/*
 * Bundles the download service and the URI writer that FileDownloadWorker uses.
 */
package com.instacart.shopper.file.downloader

import com.instacart.shopper.write.to.uri.WriteToUriImpl

class FileDownloadUseCaseImpl(
  val downloadService: FileDownloadService,
  val writeToUri: WriteToUriImpl
)
