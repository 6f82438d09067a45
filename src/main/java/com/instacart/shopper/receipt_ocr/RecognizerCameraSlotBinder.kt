/*
 * Forwards the camera composable to an implementation found by reflection on first use, and falls
 * back to an error slot when finding or building it fails.
 */
package com.instacart.shopper.receipt_ocr

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.shopper.log.Codeowner_sharedshopper_receipt_ocrpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scopes.ComponentHolder

class RecognizerCameraSlotBinder : RecognizerCameraSlot {

  val provider: RecognizerCameraSlot.Provider by lazy {
    // Reads the static INSTANCE field of the named class, the form a Kotlin object takes; a
    // missing class throws here, inside the caller's try.
    Class.forName("com.instacart.shopper.receipt_ocr.BlinkRecognizerCameraSlotImplProvider")
      .getField("INSTANCE").get(null) as RecognizerCameraSlot.Provider
  }

  private val recognizerCamera: RecognizerCameraSlot by lazy {
    try {
      provider.get(ComponentHolder.requireComponent(RecognizerCameraSlot.Dependencies::class.java))
    } catch (e: Throwable) {
      val team: Team? = Codeowner_sharedshopper_receipt_ocrpublic.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e(e, "RecognizerCameraSlotBinder class not found")
      // Because lazy caches this value, a failure is logged once and the error slot then serves
      // every later call.
      RecogniserCameraErrorSlot
    }
  }

  @Composable
  override fun RecognizerCamera(spec: RecognizerCameraSpec, modifier: Modifier) {
    recognizerCamera.RecognizerCamera(spec, modifier)
  }
}
