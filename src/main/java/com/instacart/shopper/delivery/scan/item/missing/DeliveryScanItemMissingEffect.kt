/*
 * Effects the view model emits; `Finish` makes the activity close.
 */
package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.mvi.MviEffect

sealed class DeliveryScanItemMissingEffect : MviEffect() {
  class Finish : DeliveryScanItemMissingEffect()
}
