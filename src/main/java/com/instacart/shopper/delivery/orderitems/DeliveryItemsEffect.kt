/*
 * Effects the activity handles; `Finish` closes it with `RESULT_OK`.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.mvi.MviEffect

sealed class DeliveryItemsEffect : MviEffect() {
    class Finish() : DeliveryItemsEffect()
}
