/*
 * Holds two composable lambdas as object properties. One draws a CheckoutItemCarousel with fixed
 * title and action text. The other draws a PaymentBypassCard whose QR barcode metadata comes from
 * a PaymentBypassBarcodeMetaFactory.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.shopper.order.toImageBadgeSpec

internal object ComposableSingletons {
  val `lambda$510181667`: @Composable () -> Unit = {
      CheckoutItemCarousel(
          spec = CheckoutItemCarouselSpec(
              title = "Items"!!.toTextSpec(),
              actionText = "View all"!!.toTextSpec(),
              carouselModels = (1L..10L).map {
                // Each id from 1 to 10 becomes an ISOrderItem set with only that id, then maps to
                // an image badge spec, so the carousel gets ten entries.
                ISOrderItem(
                    id = it,
                ).toImageBadgeSpec()
              },
              onClick = {

              }
          )
      )
  }

  val `lambda$-333028171`: @Composable () -> Unit = {
      PaymentBypassCard(
          PaymentBypassCardSpec(
              "D34DB33FC4F3B4B3",
              PaymentBypassBarcodeMetaFactory(
                  BarcodeEncoding.QR_CODE,
                  "sefasefawsefsaefasefasefasefasefasefasefasefasef",
                  null
              ),
              null,
              PaymentBypassCardSpec.CantScanSpec(
                  "Can't scan code".toTextSpec(),
                  {

                  },
                  true
              ),
              null
          )
      )
  }
}
