/*
 * A WorkManager worker that reads "file_url" and "destination" from its input data, downloads the
 * file through the Retrofit service and writes the bytes to the destination Uri with the content
 * resolver on the writer's IO scheduler. Parent.inject must set downloadUseCase before workSingle
 * runs. Write errors and download errors that cannot be retried become Failure and then
 * Result.failure(), while other download errors become Retry. Each failure is logged with the
 * destination, the failure stage and, where there is one, the HTTP status.
 */
package com.instacart.shopper.file.downloader

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.work.WorkerParameters
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.file.downloader.DownloadResult.Failure
import com.instacart.shopper.file.downloader.DownloadResult.Retry
import com.instacart.shopper.file.downloader.DownloadResult.Success
import com.instacart.shopper.file.downloader.FailureType.DOWNLOAD
import com.instacart.shopper.file.downloader.FailureType.WRITE
import com.instacart.shopper.log.Codeowner_sharedshopper_file_downloaderimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.workers.ISRxWorker
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

class FileDownloadWorker(
  context: Context,
  workerParameters: WorkerParameters
) : ISRxWorker<FileDownloadWorker.Parent>(context, workerParameters) {

  interface Parent {
    fun inject(worker: FileDownloadWorker)
  }

  /**
   * Set by Parent.inject through inject(). Reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var downloadUseCase: FileDownloadUseCaseImpl

  override fun inject(bundle: Bundle?, parent: Parent) = parent.inject(this)

  override fun workSingle(): Single<Result> {
    val urlString = getRequiredParameter("file_url", "file url")
    val destinationUriString = getRequiredParameter("destination", "destination uri")

    // Missing or blank input is treated as a permanent failure rather than a retry, since running
    // the work again would not supply the parameters.
    if (urlString == null || destinationUriString == null) {
      return Single.just(Result.failure())
    }

    val destinationUri: Uri

    try {
      destinationUri = Uri.parse(destinationUriString)
    } catch (e: Exception) {
      teamLogger().e(e, "Invalid destination URI")
      return Single.just(Result.failure())
    }

    // body.bytes() reads the whole response into memory before writing, and the bytes are
    // written as they came, so a binary file is not decoded as text.
    val download = downloadUseCase.downloadService.downloadFile(urlString)
      .flatMap { body ->
        val bytes = body.bytes()
        // Errors thrown while writing are caught by the onErrorReturn just below and become
        // Failure(WRITE), so the outer handler never treats them as download errors to retry.
        Completable.fromAction {
          downloadUseCase.writeToUri.appContext.contentResolver.openOutputStream(destinationUri)?.use { it.write(bytes) }
        }.subscribeOn(downloadUseCase.writeToUri.ioScheduler)
          .andThen(Single.just<DownloadResult>(Success))
          .onErrorReturn { Failure(it, WRITE) }
      }.onErrorReturn {
        // This handler receives errors from the request and from body.bytes(). Unretriable network
        // errors end the work, and anything else asks WorkManager to run it again.
        if (it.isUnretriableNetworkException()) {
          Failure(it, DOWNLOAD)
        } else {
          Retry
        }
      }

    return download.map {
      when (it) {
        is Success -> Result.Success()
        is Retry -> Result.Retry()
        is Failure -> {
          // The status code is added only when the error is an HttpException. The log values are
          // passed as varargs by spreading the list.
          teamLogger().tag("FileDownload").w(
            it.error,
            "File operation failed",
            *buildList {
              add(LogValue("destination_name", destinationUriString))
              add(LogValue("failure_type", it.failureType.name))
              (it.error as? HttpException)?.let { exception ->
                add(LogValue("http.status_code", exception.code()))
              }
            }.toTypedArray()
          )

          Result.failure()
        }
      }
    }
  }

  /**
   * Returns null and logs an error when the key is absent or its value is blank, so callers only
   * have to check for null.
   */
  private fun getRequiredParameter(name: String, uiName: String): String? {
    val parameter = inputData.getString(name)
    if (parameter.isNullOrBlank()) {
      teamLogger().e("Missing or empty $uiName")
      return null
    }
    return parameter
  }

  // Uses the owning team's logger when one is registered, else the shared one.
  private fun teamLogger(): Logger {
    val team = Codeowner_sharedshopper_file_downloaderimpl.CODEOWNER
    return if (team != null) teamTimberLoggers[team]!! else TimberLogger
  }
}
