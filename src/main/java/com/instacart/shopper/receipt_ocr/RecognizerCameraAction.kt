package com.instacart.shopper.receipt_ocr

import java.util.UUID

sealed class RecognizerCameraAction {
  /**
   * Id of the action to notify when action was executed
   */
  val key = UUID.randomUUID().toString()

  class StartOCR : RecognizerCameraAction()

  class TakePhoto : RecognizerCameraAction()

  /**
   * key is outside data-class equality, so equal ConfirmPhoto actions can carry different keys.
   */
  data class ConfirmPhoto(val frameId: Long) : RecognizerCameraAction()
}
