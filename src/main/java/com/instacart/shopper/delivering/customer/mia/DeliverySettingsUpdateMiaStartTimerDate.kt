/*
 * A function object that, applied to client settings, returns a copy with miaStartTimerDate set to
 * its stored date and every other field unchanged.
 */
package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import java.util.Date

data class DeliverySettingsUpdateMiaStartTimerDate(val miaStartTimerDate: Date) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(state: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        return state.copy(miaStartTimerDate = miaStartTimerDate)
    }
}
