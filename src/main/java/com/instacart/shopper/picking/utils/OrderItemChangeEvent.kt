/*
 * Carries the resolved text, drawables, icons and toast content for one order item change as a
 * SystemMessage. That message names OrderItemChangeNotifierCallback as its only supported host.
 */
package com.instacart.shopper.picking.utils

import android.graphics.ColorFilter
import android.graphics.drawable.ShapeDrawable
import androidx.annotation.DrawableRes
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.system_notices.SystemMessage
import kotlin.reflect.KClass

/**
 * bottomSheet is the only field with a default (false). currentPickingDeliveries is typed List<*>,
 * so its elements must be cast before use.
 */
data class OrderItemChangeEvent(
    val titleText: String,
    val descriptionText: String?,
    val closeText: String,
    val drawable: ShapeDrawable,
    val drawableBackgroundColor: Int?,
    @DrawableRes val icon: Int?,
    val colorFilter: ColorFilter?,
    val bottomSheet: Boolean = false,
    val orderItem: ISOrderItem?,
    val fireCallback: Boolean,
    val action: OrderItemAction,
    val pickedItem: ISItem?,
    val badgeIcon: ShapeDrawable?,
    val currentPickingDeliveries: List<*>,
    val pickingToast: PickingToast
) : SystemMessage {
    /**
     * Compact toast form of the event, in which the title is required and the subtitle and icon
     * may be null.
     */
    data class PickingToast(
        val title: ValueText,
        val subtitle: ValueText?,
        val icon: IconSlot?
    )

    /**
     * Returns a one-element list, so OrderItemChangeNotifierCallback is the only host type listed
     * for this message.
     */
    override fun supportedHosts(): List<KClass<OrderItemChangeNotifierCallback>> = listOf(
        OrderItemChangeNotifierCallback::class
    )
}
