/*
 * Renders one pager page of the shop-to-bag checkout and picks its content from the kind of step.
 * Item barcode pages show the scanned code with a quantity overlay and the item below it. QR code
 * pages show the code with a QR footer. Tracking card pages show the tracking barcode with a
 * header and a card footer, plus an outer footer drawn in the lazy list item scope. Every page
 * sends user events through the shared eventConsumer, and the page index picks the entry from the
 * step's list.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.scan.DataBar

internal class PagerItemContent(
    private val step: Shop2BagStep,
    private val pagerState: PagerState,
    private val dataBar: DataBar,
    private val eventConsumer: (Shop2BagEvent) -> Unit,
    private val lazyItemScope: LazyItemScope
) : @Composable (PagerScope, Int) -> Unit {
  @Composable override fun invoke(scope: PagerScope, page: Int) {
    // Manual items and any other kind of step draw nothing, so their pages stay empty.
    when (step) {
      is Shop2BagStep.Items.Barcodes -> {
        // The page number indexes orderItems directly, so the pager's page count must not exceed
        // the list size. An item whose scan is null renders nothing on its page.
        val orderItemBarcodeSpec = step.orderItems[page]
        orderItemBarcodeSpec.scan?.let { scan ->
          BarcodePage(
              page,
              pagerState,
              barcodePageContent(scan, dataBar, eventConsumer, orderItemBarcodeSpec),
              barcodePageFooter(page, orderItemBarcodeSpec, pagerState),
          )
        }
      }
      is Shop2BagStep.Items.QrCodes -> {
        val spec = step.specs[page]
        BarcodePage(
            page,
            pagerState,
            {
              QRCodeCardContent(
                  barcode = spec.qrCode,
                  eventConsumer = eventConsumer,
              )
            },
            { QRCodeFooter(spec = spec, eventConsumer = eventConsumer) },
        )
      }
      is Shop2BagStep.TrackingCards -> {
        val card = step.trackingCards[page]
        val trackingBarcode = card.trackingBarcode
        // A tracking card with no encoded value leaves its page blank instead of drawing an empty
        // barcode.
        trackingBarcode.encodedValue?.let { encodedValue ->
          BarcodePage(
              page,
              pagerState,
              {
                BarcodeCardContent(
                    encodedValue,
                    trackingBarcode.barcodeEncoding?.key,
                    56.dp,
                    dataBar,
                    trackingBarcode.encodingHints,
                    header = {
                      TrackingBarcodeCardHeader(
                          page,
                          card,
                          step.logoUrl.orEmpty(),
                          pagerState,
                          eventConsumer,
                      )
                    },
                    footer = { TrackingBarcodeCardFooter(step.trackingCards[page]) },
                    eventConsumer = eventConsumer,
                )
              },
              footer = { with(lazyItemScope) { TrackingBarcodeFooter(card) } },
          )
        }
      }
      is Shop2BagStep.SkipPaymentLoading -> {
        SkipPaymentLoading()
      }
      is Shop2BagStep.Items.Manual -> {
        // noop
      }
      else -> Unit
    }
  }
}

/**
 * The item's barcode card, with the quantity overlay over the code when more than one unit is
 * delivered under it.
 */
private fun barcodePageContent(
    scan: ISOrderItemScan,
    dataBar: DataBar,
    eventConsumer: (Shop2BagEvent) -> Unit,
    spec: OrderItemBarcodeSpec,
): @Composable ColumnScope.() -> Unit = {
    ConstraintLayout(Modifier.fillMaxWidth()) {
        // Passes null where the tracking page passes encoding hints, and the scan's own string
        // type selects the barcode format.
        BarcodeCardContent(
            scan.scannedString,
            scan.scannedStringType,
            56.dp,
            dataBar,
            null,
            eventConsumer = eventConsumer,
        )
        // It is placed after the card inside the ConstraintLayout, so the quantity draws over the
        // barcode.
        QuantityOverlay(spec.quantity)
    }
}

/**
 * The item's image, title and price under its barcode card.
 */
private fun barcodePageFooter(
    page: Int,
    spec: OrderItemBarcodeSpec,
    pagerState: PagerState,
): @Composable () -> Unit = {
    OrderItem(page, spec, pagerState)
}
