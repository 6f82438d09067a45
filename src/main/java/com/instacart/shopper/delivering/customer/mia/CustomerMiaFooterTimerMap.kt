package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.customer.mia.impl.R
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The footer for one countdown tick: disabled with the time left while the wait runs, enabled once
 * it is over.
 */
class CustomerMiaFooterTimerMap(
    private val viewModel: CustomerMiaVM
) : Function<Pair<ISOrderDelivery, Long>, CustomerMiaResult> {

    override fun apply(tick: Pair<ISOrderDelivery, Long>): CustomerMiaResult {
        val (delivery, remainingMillis) = tick
        return if (remainingMillis > 0L) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis)
            val timeLeft = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
            CustomerMiaResult.Timer(
                viewModel.context.getString(R.string.customer_mia_btn_footer_wait, timeLeft),
                false,
                delivery
            )
        } else {
            CustomerMiaResult.Timer(viewModel.context.getString(R.string.customer_mia_btn_footer), true, delivery)
        }
    }
}
