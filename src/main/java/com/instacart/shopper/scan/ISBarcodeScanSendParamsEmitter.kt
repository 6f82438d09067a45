/*
 * Supplies the extra parameters sent with each scan. It copies batch_id and order_delivery_id from
 * the implementor's extras only when they are positive Long values.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.core.Flowable

interface ISBarcodeScanSendParamsEmitter {

  val extras: Map<String, Any>?

  fun sendParams(barcode: ISBarcode): Flowable<Map<String, Any>> {

    val params = mutableMapOf<String, Any>()

    extras?.get("batch_id")?.let {
      // An Int, a string, or a value of zero or less is dropped without notice; if nothing is
      // copied, one empty map is still emitted.
      if (it is Long) {
        if (it > 0) params["batch_id"] = it
      }
    }

    extras?.get("order_delivery_id")?.let {
      if (it is Long) {
        if (it > 0) params["order_delivery_id"] = it
      }
    }

    return Flowable.just(params)
  }
}
