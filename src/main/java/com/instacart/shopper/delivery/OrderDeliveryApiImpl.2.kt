package com.instacart.shopper.delivery

import com.instacart.shopper.data.delivery.ISOrderDelivery

// Applies the non-null values of a notification delivery on top of an existing delivery.
@JvmField
val notificationUpdateFunc : (ISOrderDelivery) -> (ISOrderDelivery) -> ISOrderDelivery = { nOrderDelivery ->
    { orderDelivery ->
        orderDelivery.copy(
            properties = (nOrderDelivery.properties ?: orderDelivery.properties),
            declineMessageDetail = (nOrderDelivery.declineMessageDetail ?: orderDelivery.declineMessageDetail),
            checkoutProcess = (nOrderDelivery.checkoutProcess ?: orderDelivery.checkoutProcess),
            shopperPaymentAttempt = (nOrderDelivery.shopperPaymentAttempt ?: orderDelivery.shopperPaymentAttempt),
            shopperPaymentResolutionDeepLink = (nOrderDelivery.shopperPaymentResolutionDeepLink ?: orderDelivery.shopperPaymentResolutionDeepLink),
            declineMessageTitle = (nOrderDelivery.declineMessageTitle ?: orderDelivery.declineMessageTitle),
            receiptTotal = (nOrderDelivery.receiptTotal ?: orderDelivery.receiptTotal),
            requiresReceiptId = nOrderDelivery.requiresReceiptId,
            requiresReceiptPhoto = nOrderDelivery.requiresReceiptPhoto,
            shouldContactCare = nOrderDelivery.shouldContactCare ?: orderDelivery.shouldContactCare,
        )
    }
}
