package com.instacart.shopper.pharma.rx

import com.instacart.shopper.data.delivery.OrderDeliveryIdentification
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import java.io.File

/**
 * The return types are concrete RxJava operator classes rather than Single or Completable, so
 * implementations must produce exactly those operator instances.
 */
interface PharmaRxApi {

    fun fetchPharmaOrder(
        orderId: Long
    ): SingleMap<*, *>

    fun sendPharmaVerification(
        orderId: Long,
        identification: OrderDeliveryIdentification,
        imageFile: File?
    ): CompletableSubscribeOn
}
