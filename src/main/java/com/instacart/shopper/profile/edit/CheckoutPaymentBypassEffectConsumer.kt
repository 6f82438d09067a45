/*
 * Turns checkout payment bypass effects into actions on the bypass activity: finishing with a
 * result, changing the window's brightness, or starting the screen for a route.
 */
package com.instacart.shopper.profile.edit

import android.app.Activity
import android.content.Intent
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassActivity
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassEffect
import io.reactivex.rxjava3.functions.Consumer

class CheckoutPaymentBypassEffectConsumer(
    private val activity: CheckoutPaymentBypassActivity
) : Consumer<CheckoutPaymentBypassEffect> {

    override fun accept(effect: CheckoutPaymentBypassEffect) {
        when (effect) {
            is CheckoutPaymentBypassEffect.Finished -> {
                (activity as CheckoutPaymentBypassActivity).apply {
                    // The delivery id may arrive as a Long or as a numeric String. For example,
                    // "42" becomes 42L, and a missing or unparsable value yields -1L.
                    setResult(Activity.RESULT_OK, Intent().putExtra("order_delivery_id",
                            intent.extras?.get("order_delivery_id") as? Long
                                    ?: (intent.extras?.get("order_delivery_id") as? String)
                                            ?.toLongOrNull() ?: -1L
                    ))
                    finish()
                }
            }
            is CheckoutPaymentBypassEffect.BrightenScreen -> {
                (activity as CheckoutPaymentBypassActivity).apply {
                    window.apply {
                        // Assigning the changed attributes back to the window is what makes the
                        // new brightness take effect.
                        attributes = attributes.apply {
                            // 1.0f overrides the system setting with full brightness.
                            screenBrightness = 1.0f
                        }
                    }
                }
            }
            is CheckoutPaymentBypassEffect.ResumeNormalBrightness -> {
                (activity as CheckoutPaymentBypassActivity).apply {
                    window.apply {
                        attributes = attributes.apply {
                            // -1.0f removes the override, so the user's system brightness applies
                            // again.
                            screenBrightness = -1.0f
                        }
                    }
                }
            }
            is CheckoutPaymentBypassEffect.Navigate -> {
                // The activity's intentProvider turns the route into the Intent that is launched.
                activity.startActivity(activity.intentProvider.intentFor(effect.route))
            }
        }
    }
}
