/*
 * Groups camera failures by stage (initialization, image capture or camera access), and each
 * subclass wraps the underlying throwable that caused it.
 */
package com.instacart.shopper.camera_slot

public sealed class CameraException : Exception() {
  /**
   * Returning this without calling the superclass skips recording a stack trace when one of these
   * exceptions is built.
   */
  override fun fillInStackTrace(): Throwable {
    return this
  }

  public data class CameraInitializationException(
    val throwable: Throwable,
  ) : CameraException() {
    override fun fillInStackTrace(): Throwable {
      return throwable
    }
  }

  public data class ImageCaptureException(
    val throwable: Throwable,
  ) : CameraException() {
    override fun fillInStackTrace(): Throwable {
      return throwable
    }
  }

  public data class CameraAccessException(
    val throwable: Throwable,
  ) : CameraException() {
    override fun fillInStackTrace(): Throwable {
      return throwable
    }
  }
}
