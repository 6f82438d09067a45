/*
 * The stage where a download failed: fetching the file or writing it to the destination.
 */
package com.instacart.shopper.file.downloader

enum class FailureType {
  DOWNLOAD,
  WRITE
}
