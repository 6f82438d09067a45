package com.instacart.shopper.store_status.order_details

import android.app.Activity
import android.content.Intent
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.util.delivery.customer.ISCallCustomerController
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Carries out the delivery details screen's one-off effects.
 */
internal class ViewEffectHandler(
    private val activity: ISStoreStatusDeliveryDetailsActivity
) : Consumer<MviEffect> {

    override fun accept(effect: MviEffect) {
        when (effect) {
            is DeliveryDetailsEffect.CloseEffect -> activity.finish()

            is DeliveryDetailsEffect.NavigateEffect -> {
                activity.startActivity(effect.intent)
                // Finishing after navigating removes this screen from the back stack.
                activity.finish()
            }

            is DeliveryDetailsEffect.EditBagsEffect -> {
                // A RESULT_OK from request 920 reloads this screen in onActivityResult.
                @Suppress("DEPRECATION")
                activity.startActivityForResult(activity.useCase.intentProvider.intentFor(effect.route), 920)
            }

            is DeliveryDetailsEffect.ErrorEffect -> activity.showError(effect.throwable)

            is DeliveryDetailsEffect.CallCustomerEffect -> {
                ISCallCustomerController(activity, effect.delivery.id)
                    .call(CallerType.CUSTOMER)
                    .addTo(activity.disposables)
            }

            is DeliveryDetailsEffect.OrderCancelledEffect -> {
                // The caller receives "order_canceled" together with RESULT_OK before this screen
                // closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("order_canceled", true))
                activity.finish()
            }
        }
    }
}
