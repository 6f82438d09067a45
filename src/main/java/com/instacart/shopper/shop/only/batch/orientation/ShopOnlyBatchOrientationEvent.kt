/*
 * User inputs the orientation screen sends to its view model, such as a CTA click.
 */
package com.instacart.shopper.shop.only.batch.orientation

import com.instacart.shopper.mvi.MviEvent

sealed class ShopOnlyBatchOrientationEvent : MviEvent() {
  class CtaClicked : ShopOnlyBatchOrientationEvent()
}
