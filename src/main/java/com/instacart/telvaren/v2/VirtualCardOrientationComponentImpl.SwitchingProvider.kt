package com.instacart.telvaren.v2

import android.content.Context
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.payment.card.interstitial.impl.R
import com.instacart.shopper.payment_cards.virtual_card.orientation.DrawableOrientationStep
import com.instacart.shopper.payment_cards.virtual_card.orientation.LottieOrientationStep
import com.instacart.shopper.payment_cards.virtual_card.orientation.OrientationStep
import com.instacart.shopper.payment_cards.virtual_card.orientation.State
import com.instacart.shopper.payment_cards.virtual_card.orientation.VirtualCardOrientationVM
import dagger.internal.Provider

/**
 * Needs only the app component, since every value comes from app resources and constants.
 */
class `DaggerISAppComponent$VirtualCardOrientationComponentImpl$SwitchingProvider`<T>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Strings are read from this context each time get() runs, so they use the context's
        // configuration at that moment.
        val context: Context = iSAppComponentImpl.context()
        // Step order is fixed: one animated step, then two image steps. The list is framed by a
        // title, a close icon and the action label.
        return VirtualCardOrientationVM(
              State(
                context.getString(R.string.virtual_card_orientation_title),
                Icons.Close,
                listOf<OrientationStep>(
                  LottieOrientationStep(
                  context.getString(R.string.virtual_card_orientation_1_title),
                  context.getString(R.string.virtual_card_orientation_1_description)
                ), DrawableOrientationStep(
                context.getString(R.string.virtual_card_orientation_2_title),
                context.getString(R.string.virtual_card_orientation_2_description),
                R.drawable.virtual_card_orientation_2_image),
                  DrawableOrientationStep(
                  context.getString(R.string.virtual_card_orientation_3_title),
                  context.getString(R.string.virtual_card_orientation_3_description),
                  R.drawable.virtual_card_orientation_3_image
                )),
                context.getString(R.string.virtual_card_orientation_action)
              )
            ) as T
    }
}
