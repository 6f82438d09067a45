/*
 * Handles effects from the digital scales intro screen by building a mark-found controller from
 * each effect's data and driving it with the screen activity. A barcode scan marks the item found
 * at once, while an activity result is passed on to the controller.
 */
package com.instacart.shopper.automate.locate.details

import android.content.Intent
import com.instacart.shopper.core.utils.android.ext.toBundleBestEffort
import com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroActivity
import com.instacart.shopper.picking.digital.scales.intro.DigitalScalesIntroEffect
import com.instacart.shopper.picking.utils.ItemMarkFoundControllerImpl
import io.reactivex.rxjava3.functions.Consumer

class DigitalScalesIntroEffectConsumer(private val activity: DigitalScalesIntroActivity) : Consumer<DigitalScalesIntroEffect> {

    override fun accept(effect: DigitalScalesIntroEffect) {
        when (effect) {
            is DigitalScalesIntroEffect.OnScanBarcode -> {
                val markFoundController = activity.createMarkFoundController(effect.data)
                // Accepts the flag as a Boolean extra or as a String parsed case-insensitively, so
                // "TRUE" gives true and "yes" gives false; a missing or other-typed extra gives
                // false.
                val isStandaloneReplacement = activity.intent.extras?.get("is_replaceable_item") as? Boolean
                    ?: activity.intent.extras?.get("is_replaceable_item")?.let {
                        (it as? String)?.toBoolean()
                    } ?: false
                markFoundController.markFound(activity, isStandaloneReplacement)
            }
            is DigitalScalesIntroEffect.OnActivityResult -> {
                val markFoundController = activity.createMarkFoundController(effect.data)
                // Throws if the controller is another type; otherwise the smart cast makes
                // onActivityResult callable.
                markFoundController as ItemMarkFoundControllerImpl
                val intent = effect.intent.run {
                    // The passed-on intent keeps only the action and the converted extras; the
                    // result intent's data, flags and component are not copied.
                    Intent(action).apply {
                        this@run.extras?.let {
                            putExtras(it.toBundleBestEffort())
                        }
                    }
                }
                markFoundController.onActivityResult(activity, effect.requestCode, effect.resultCode, intent)
            }
        }
    }
}
