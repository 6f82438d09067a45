/*
 * Routes each stream value by classId: 0 hands home events to the view model, and any other id
 * finishes a returns signature screen with its result.
 */
package com.instacart.telvaren.v2.dashboard

import android.content.Intent

import com.instacart.shopper.returns.signature.Effect
import com.instacart.shopper.returns.signature.ReturnsSignatureActivity

import io.reactivex.rxjava3.functions.Consumer

internal class HomeInputConsumer(private val target: Any, private val classId: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (classId) {
            0 -> (target as HomeVM).processInput(value as HomeEvent)
            else -> {
                val vm = target as ReturnsSignatureActivity
                val effect = value as Effect
                // Only a Finish effect acts; any other effect is ignored.
                if (effect is Effect.Finish) {
                    val intent = Intent()
                    intent.putExtra("returns_signature_name", effect.name)
                    intent.putExtra("returns_signature_file_path", effect.signatureFilePath)
                    // -1 is Activity.RESULT_OK, so the caller receives the signer name and the
                    // signature file path as extras.
                    vm.setResult(-1, intent)
                    vm.finish()
                }
            }
        }
    }
}
