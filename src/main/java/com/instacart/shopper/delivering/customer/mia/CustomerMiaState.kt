/*
 * Holds the customer MIA screen state as an immutable data class. Its defaults describe an empty
 * screen: no delivery or meta, a blank disabled footer, no sections, and no sheet, toast or error.
 * Any change must therefore build a new instance, for example with copy.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.omega.state.OmegaStateDelivery

data class CustomerMiaState(
    val delivery: ISOrderDelivery? = null,
    val meta: OmegaStateDelivery.MetaDelivery? = null,
    val footerText: String = "",
    val isFooterEnabled: Boolean = false,
    val sections: List<Section> = emptyList(),
    val modalSheetDelegate: SheetDelegate? = null,
    val toastEffectSpec: ToastEffectSpec? = null,
    val throwable: Throwable? = null,
    val deliveringOrderDelivery: DeliveringOrderDelivery? = null
)
