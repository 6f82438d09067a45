package com.instacart.shopper.pharma.rx

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Reads a pharmacy order's prescriptions and sends the shopper's identity verification for it.
 */
interface PharmaRxApi {

    fun fetchPharmaOrder(
        orderId: Long
    ): Single<OrdersAndAcknowledgements>

    fun sendPharmaVerification(
        orderId: Long,
        identification: OrderDeliveryIdentification,
        imageFile: File?
    ): Completable
}
