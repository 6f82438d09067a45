/*
 * Renders one checkout tracking card: a header, a barcode image, a divider and a footer. Actions
 * go out through the shared Consumer: confirming sends CardConfirmed with the card position, and
 * tapping zoom sends CardZoomed with the whole card. The barcode image reports load success or
 * failure back through callbacks. Those callbacks record a display or failure event through the
 * analytics object, and on success a time-to-render timing. The footer depends on bottomRowConfig
 * and complianceViewMode.
 */
package com.instacart.shopper.checkout.bypass.scan_code.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.shopper.checkout.analytics.CheckoutAnalytics
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.order.DividerNoPadding
import com.instacart.shopper.picking.utils.R
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

@Composable
fun StatusAwareBarcode(
    logoUrl: String,
    trackingCard: ISTrackingCard,
    bottomRowConfig: DsRowSpec?,
    consumer: Consumer<BarcodeCardEvent>,
    complianceViewMode: Boolean,
    trackingPayload: CheckoutAnalytics.BarcodeTrackingPayload,
    analytics: CheckoutAnalytics
) {
    com.instacart.design.compose.foundation.Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),

        ) {
        Column(
            modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Timer sits at the top of the column, ahead of the header and barcode, and takes up
            // only the space its content needs.
            Timer()
            TrackingCardInfo(logoUrl, trackingCard, consumer)
            with(trackingCard.trackingBarcode) {
                val barcodeEncoding = encoding
                val barcodeValue = encodedValue
                val local = LocalDensity.current
                val screenWidthDp = LocalConfiguration.current.screenWidthDp
                val imageHeight: Float
                // imageHeight is a val assigned once in each when branch, so it is definitely set
                // after this block. Both sizes are converted to pixels with the current density.
                // For example, at density 3 a QR code gets 540 by 540 px. A linear code on a 360
                // dp wide screen gets 1080 px wide by 510 px high.
                val imageWidth: Float = with(local) {
                    // Square codes get a fixed square area, linear ones span the screen width
                    val squareDimension = 180.dp
                    when (trackingCard.trackingBarcode.encoding) {
                        BarcodeEncoding.GS1_QR_CODE,
                        BarcodeEncoding.QR_CODE,
                        BarcodeEncoding.AZTEC -> {
                            imageHeight = squareDimension.toPx()
                            squareDimension.toPx()
                        }

                        else -> {
                            imageHeight = 170.dp.toPx()
                            screenWidthDp.dp.toPx()
                        }
                    }
                }
                // The image is drawn only for a known encoding with a non-empty value. Otherwise
                // nothing is shown, so neither analytics callback can fire.
                if (barcodeEncoding != null && barcodeEncoding != BarcodeEncoding.UNKNOWN &&
                    StringExt.isNotEmptyNorNull(barcodeValue)
                ) {
                    // The time is taken at first composition and kept across recompositions. The
                    // render timing therefore measures from when the image first entered
                    // composition to when it reported a successful load.
                    val displayTime = remember { System.currentTimeMillis() }
                    // The bitmap is built at imageWidth by imageHeight pixels. The height modifier
                    // converts imageHeight back to dp so the laid-out row matches the bitmap
                    // height, while the width fills the card.
                    BarcodeImage(
                        spec = BarcodeImageSpec(
                            value = barcodeValue.orEmpty(),
                            contentDescription = null,
                            encoding = barcodeEncoding,
                            errorSpecEncodingHints = encodingHints,
                            height = imageHeight.toInt(),
                            width = imageWidth.toInt(),
                            barcodeListener = BarcodeImageSpec.BarcodeListener(
                                onBarcodeLoadedSuccessfully = remember(analytics, trackingPayload) {
                                    {
                                        val analyticsImpl = analytics as CheckoutAnalyticsImpl
                                        // Elapsed milliseconds are narrowed to Int for the timing
                                        // call, and tagged with the warehouse and location IDs
                                        // from the same payload.
                                        val duration = System.currentTimeMillis() - displayTime
                                        analyticsImpl.barcodeDisplayed(trackingPayload)
                                        analyticsImpl.clientMonitoring.timing(
                                            "batch.checkout.qr_code.time_to_render",
                                            duration.toInt(),
                                            MetricTags.Companion.Builder().apply {
                                                warehouseId = trackingPayload.warehouseId
                                                warehouseLocationId =
                                                    trackingPayload.warehouseLocationId
                                            }.build()
                                        )
                                    }
                                },
                                onBarcodeFailed = remember(analytics, trackingPayload) {
                                    { (analytics as CheckoutAnalyticsImpl).barcodeFailed(trackingPayload) }
                                }
                            )
                        ),
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .height(with(LocalDensity.current) { imageHeight.toDp() })
                    )
                }
            }
            // The divider is drawn whether or not a barcode image was shown.
            DividerNoPadding(Modifier)
            // These two checks are mutually exclusive. A supplied row spec replaces the confirm
            // button, and in compliance view mode neither footer is drawn.
            if (bottomRowConfig != null && !complianceViewMode) {
                DsRow(bottomRowConfig)
            }
            if (bottomRowConfig == null && !complianceViewMode) {
                val text = ResourceText(R.string.is_confirm)
                // The lambda is keyed on consumer and trackingCard. The position sent is the one
                // from the card present when the lambda was created.
                val onConfirm = remember(consumer, trackingCard) {
                    { consumer.accept(BarcodeCardEvent.CardConfirmed(trackingCard.position)) }
                }
                ButtonFooter(spec = ButtonSpec(text = text, onClick = onConfirm))
            }
        }
    }

}

@Composable
private fun Timer() {
    // remember keeps one Observable per composition. A recomposition reuses it instead of building
    // a new interval. It ticks every second on the computation scheduler, starting one second
    // after subscription.
    val observable = remember {
        Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.computation())
    }
    // The state starts at 0 and takes each emitted tick count. Every new value changes the
    // AnimatedContent target state and triggers a one-second crossfade between the old and new
    // content.
    val state by observable.subscribeAsState(initial = 0L)
    AnimatedContent(
        targetState = state,
        transitionSpec = {
            fadeIn(tween(1000)) togetherWith fadeOut(tween(1000))
        }, label = "AnimatedContentFadeInOut", contentAlignment = Alignment.TopStart
    ) {
    }
}

@Composable
private fun TrackingCardInfo(
    logoUrl: String, trackingCard: ISTrackingCard, consumer: Consumer<BarcodeCardEvent>
) {
    // QR codes and Aztec codes are treated as square encodings here, matching the square branch
    // used for sizing in StatusAwareBarcode.
    val qrCodeEncodings = setOf(BarcodeEncoding.QR_CODE, BarcodeEncoding.GS1_QR_CODE, BarcodeEncoding.AZTEC)
    // The lookup reads barcodeEncoding rather than the encoding property that StatusAwareBarcode
    // uses for sizing.
    val isQrCodeShown = qrCodeEncodings.contains(trackingCard.trackingBarcode.barcodeEncoding)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Keyline, top = 12.dp, end = Keyline
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo and the zoom icon share the same condition, so both appear together or neither
        // does. With the parent's SpaceBetween they sit at the two ends of the row, with the
        // display value between them.
        if (logoUrl.isNotEmpty() && !isQrCodeShown) {
            Row(
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                ContentBox(
                    contentSlot = NetworkImage(
                        logoUrl,
                        null,
                        placeholderSpec = StorePlaceholderSpec(),
                    ),
                    modifier = Modifier.size(40.dp),
                )
                Spacer(Modifier.width(8.dp))
            }
        }
        // weight(1F) gives the text all space left by the logo and icon. Center alignment and no
        // soft wrap keep the value on one centered line.
        if (StringExt.isNotEmptyNorNull(trackingCard.trackingBarcode.displayValue)) {
            Text(
                text = ValueText(trackingCard.trackingBarcode.displayValue),
                modifier = Modifier
                    .weight(1F)
                    .padding(start = 8.dp, end = 16.dp), style = TextStyleSpec.Title,
                textAlign = TextAlign.Center,
                softWrap = false
            )
        }
        if (logoUrl.isNotEmpty() && !isQrCodeShown) {
            Icon(
                Icons.ZoomIn, null, Modifier.clickable(
                    onClick = remember(consumer, trackingCard) {
                        {
                            // The whole card is sent rather than its position, so the receiver
                            // gets the barcode data needed to show it enlarged.
                            consumer.accept(BarcodeCardEvent.CardZoomed(trackingCard))
                        }
                    })
            )
        }
    }
}
