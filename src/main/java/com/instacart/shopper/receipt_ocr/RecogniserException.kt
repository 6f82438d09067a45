/*
 * Error types the receipt recogniser reports through its exception callback; the base class
 * overrides fillInStackTrace, so none of these exceptions records a stack trace.
 */
package com.instacart.shopper.receipt_ocr

sealed class RecogniserException : Exception() {

  class OcrInternalException(val throwable: Throwable) : RecogniserException() {
    override fun fillInStackTrace(): Throwable = throwable
  }


  class MissingBitmapResultOnConfirmationException(
    val frameId: Long,
  ) : RecogniserException()

  class FrameIdIsDifferentOnConfirmationException(
    val wantsFrameId: Long,
    val hasFrameId: Long,
  ) : RecogniserException()

  override fun fillInStackTrace(): Throwable {
    // Drops stacktrace
    return this
  }
}
