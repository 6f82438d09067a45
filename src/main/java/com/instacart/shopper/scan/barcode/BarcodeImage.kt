/*
 * Renders a barcode from a BarcodeImageSpec in Compose: barcodeToState maps the spec's lowercase
 * encoding name to a BarcodeEncoding and asks BarcodeImageEncoderImpl for a bitmap, giving Success
 * or Error. BarcodeImage runs that work on the IO dispatcher, or inline in previews, and shows
 * loading dots until it finishes. It then shows either the bitmap as an Image or the optional
 * error content. The spec's listener callbacks fire from effects once a result is known,
 * barcodeErrorSpec builds the error content, and the previews exercise the QR, hinted QR, Aztec
 * and pdf417 paths.
 */
package com.instacart.shopper.scan.barcode

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.data.scan.QRCodeErrorCorrectionLevel
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Nothing is returned; callers learn the outcome only through the composed content and the
 * optional barcodeListener callbacks.
 */
@Composable
fun BarcodeImage(
  spec: BarcodeImageSpec,
  modifier: Modifier = Modifier,
) {
  val isPreview = LocalInspectionMode.current
  // In inspection mode the barcode is encoded synchronously so previews can render it.
  val state = produceState<State>(if (isPreview) barcodeToState(spec) else State.Loading, spec) {
    // The producer is keyed on spec, so a new spec reruns the encode, while the remembered state
    // keeps showing the previous result until the new one is assigned.
    if (!isPreview) {
      // Encoding runs off the main thread, and assigning value triggers recomposition into the
      // matching branch below.
      value = withContext(Dispatchers.IO + SupervisorJob()) { barcodeToState(spec) }
    }
  }

  when (val barcode = state.value) {
    State.Error -> {
      // With a null errorSpec the error state draws nothing at all.
      spec.errorSpec?.let { ContentBox(it, modifier) }
      // Keyed on Unit, the callback fires once each time the Error branch enters composition, not
      // on every recomposition.
      spec.barcodeListener?.onBarcodeFailed?.let { callback ->
        LaunchedEffect(Unit) {
          callback()
        }
      }
    }
    State.Loading -> {
      LoadingDots(
        spec = LoadingDotsSpec(
          contentColor = ColorSpec.SystemGrayscale99,
          size = LoadingDotsSpec.Size.Regular,
        ),
        modifier = modifier
      )
    }
    is State.Success -> {
      val resources = LocalResources.current
      // Keyed on the bitmap, so the callback fires again only when a different bitmap object is
      // produced.
      spec.barcodeListener?.onBarcodeLoadedSuccessfully?.let { callback ->
        LaunchedEffect(barcode.bitmap) {
          callback()
        }
      }

      // defaultMinSize makes the image at least 100dp per side when the incoming constraints set
      // no minimum.
      Image(
        modifier = modifier
          .defaultMinSize(minWidth = 100.dp, minHeight = 100.dp),
        contentScale = spec.contentScale,
        alignment = Alignment.Center,
        painter = rememberDrawablePainter(drawable = BitmapDrawable(resources, barcode.bitmap)),
        contentDescription = spec.contentDescription?.stringValue()
      )
    }
    else -> {}
  }
}

/**
 * Blocking work that BarcodeImage calls on the IO dispatcher, except in previews. It returns Error
 * when the name is unknown or the encoder yields no bitmap.
 */
internal fun barcodeToState(spec: BarcodeImageSpec): State {
  val team = Codeowner_sharedshopper_scanpublic.CODEOWNER
  // A team with no entry in teamTimberLoggers makes the !! throw.
  val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
  logger.d("BarcodeImage:", LogValue("spec", spec.toString()))

  // Matching is exact and case-sensitive: "qr" maps to QR_CODE, but "QR" or " qr" falls to else
  // and ends as Error.
  val encoding = when (spec.encoding) {
    "aztec" -> BarcodeEncoding.AZTEC
    "codabar" -> BarcodeEncoding.CODABAR
    "code39" -> BarcodeEncoding.CODE_39
    "code93" -> BarcodeEncoding.CODE_93
    "code128" -> BarcodeEncoding.CODE_128
    "datamatrix" -> BarcodeEncoding.DATA_MATRIX
    "ean8" -> BarcodeEncoding.EAN_8
    "ean13" -> BarcodeEncoding.EAN_13
    "maxicode" -> BarcodeEncoding.MAXICODE
    "pdf417" -> BarcodeEncoding.PDF_417
    "qr" -> BarcodeEncoding.QR_CODE
    "rss14" -> BarcodeEncoding.RSS_14
    "rssexpanded" -> BarcodeEncoding.RSS_EXPANDED
    "upca" -> BarcodeEncoding.UPC_A
    "upce" -> BarcodeEncoding.UPC_E
    "upceanextension" -> BarcodeEncoding.UPC_EAN_EXTENSION
    "code25interleaved" -> BarcodeEncoding.ITF
    "gs1qr" -> BarcodeEncoding.GS1_QR_CODE
    "gs1databar" -> BarcodeEncoding.GS1_DATABAR
    "gs1databarexpanded" -> BarcodeEncoding.GS1_DATABAR_EXPANDED
    "gs1databarlimited" -> BarcodeEncoding.GS1_DATABAR_LIMITED
    else -> null
  }
  // Both nulls collapse into Error. For example, "code25interleaved" becomes ITF, and the encoder
  // then receives width, height, color, the ITF encoding, hints and value. If the encoder returns
  // null, the result is still Error.
  return encoding?.let { BarcodeImageEncoderImpl().encodeAsBitmap(
    spec.width,
    spec.height,
    spec.barcodeColor,
    it,
    spec.encodingHints,
    spec.value
  ) }?.let { State.Success(it) } ?: State.Error
}

/**
 * The title appears twice: as the first format argument of the message and as the logged encoding.
 */
internal fun barcodeErrorSpec(title: String?, message: String) =
  BarcodeImageSpec.BarcodeErrorSpec(
    title = ResourceText(R.string.shop2bag_error_barcode),
    message = ResourceTextWithFormatArgs(
      resource = R.string.shop2bag_error_barcode_message,
      formatArgs = listOf("$title", message),
    ),
    encoding = title,
    barcode = message,
  )

/**
 * Encodes a URL as a 100 by 100 black QR code with no hints.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBarcodeImage_QR() {
  PreviewThemeShopper {
    BarcodeImage(
      BarcodeImageSpec(
        barcodeColor = Color.BLACK,
        contentDescription = ResourceText(R.string.shop2bag_attribute_barcode),
        encoding = "qr",
        encodingHints = null,
        errorSpec = barcodeErrorSpec("title", "message"),
        height = 100,
        width = 100,
        value = "https://google.com"
      )
    )
  }
}

/**
 * Same QR input, with hints for low error correction and version 9 passed through to the encoder.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBarcodeImage_QR_withHints() {
  PreviewThemeShopper {
    BarcodeImage(
      BarcodeImageSpec(
        barcodeColor = Color.BLACK,
        contentDescription = ResourceText(R.string.shop2bag_attribute_barcode),
        encoding = "qr",
        encodingHints = BarcodeEncodingHints(
          qrCodeErrorCorrectionLevel = QRCodeErrorCorrectionLevel.LOW,
          qrCodeVersion = 9
        ),
        errorSpec = barcodeErrorSpec("title", "message"),
        height = 100,
        width = 100,
        value = "https://google.com"
      )
    )
  }
}

/**
 * Same value and size rendered with the Aztec encoding.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBarcodeImage_AZTEC() {
  PreviewThemeShopper {
    BarcodeImage(
      BarcodeImageSpec(
        barcodeColor = Color.BLACK,
        contentDescription = ResourceText(R.string.shop2bag_attribute_barcode),
        encoding = "aztec",
        encodingHints = null,
        errorSpec = barcodeErrorSpec("title", "message"),
        height = 100,
        width = 100,
        value = "https://google.com"
      )
    )
  }
}

/**
 * Supplies custom error text through barcodeErrorSpec; that content appears only if the pdf417
 * encode ends as Error.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewBarcodeImage_Error() {
  PreviewThemeShopper {
    BarcodeImage(
      BarcodeImageSpec(
        barcodeColor = Color.BLACK,
        contentDescription = ResourceText(R.string.shop2bag_attribute_barcode),
        encoding = "pdf417",
        encodingHints = null,
        errorSpec = barcodeErrorSpec(
          "Invalid Encoding",
          "pdf417 is NOT a valid barcode type!"
        ),
        height = 100,
        width = 100,
        value = "https://google.com"
      )
    )
  }
}
