/*
 * Holds an IdsTransformerImpl for wait-in-car state code and defines no behavior.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class WaitInCarStateTransformer(
    internal val idsTransformer: IdsTransformerImpl
) {
}
