/*
 * The outcome of one download attempt: success, retry later, or a failure that carries its cause
 * and the stage where it happened.
 */
package com.instacart.shopper.file.downloader

sealed class DownloadResult {
  data object Success : DownloadResult()
  data object Retry : DownloadResult()
  data class Failure(val error: Throwable, val failureType: FailureType) : DownloadResult()
}
