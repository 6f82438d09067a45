/*
 * Carries out BatchAcceptISSEffect values on a hosting activity: it starts screens, shows errors
 * and confirmation sheets, and finishes the activity. Choices the shopper makes in those sheets,
 * and a successful partner pick sign-in, go back as BatchAcceptISSEvent values into the shared
 * events relay. That relay is the only path by which this handler reports back, so whatever
 * consumes the relay decides what happens next.
 */
package com.instacart.shopper.batch_accept_iss

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.core.errors.showError
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.telvaren.coreui.R
import com.jakewharton.rxrelay3.Relay

class BatchAcceptISSEffectHandler(
    private val activity: BaseActivity<*>,
    private val events: Relay<BatchAcceptISSEvent>,
    private val intentProvider: IntentProvider
) {
    /**
     * Runs during construction because activity result launchers must be registered before the
     * activity is started. Building this handler later throws an IllegalStateException.
     */
    private val partnerPickSignInResult = activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful sign-in retries the transition without asking for confirmation again.
            // Any other result code is ignored.
            events.accept(BatchAcceptISSEvent.TransitionBatch(withoutConfirmation = true))
        }
    }

    fun trigger(effect: BatchAcceptISSEffect) {
        when (effect) {
            is BatchAcceptISSEffect.StartActivity -> activity.startActivity(intentProvider.intentFor(effect.route))
            is BatchAcceptISSEffect.StartPartnerPickSignIn -> {
                // Launches through the registered launcher, so the sign-in result comes back to
                // the callback above and not to onActivityResult.
                partnerPickSignInResult.launch(intentProvider.intentFor(Route.PartnerPick.SignIn(batchId = effect.batchId, screenContext = "batch_acknowledge")))
            }
            is BatchAcceptISSEffect.Error -> activity.showError(effect.throwable, false)
            is BatchAcceptISSEffect.Finish -> activity.finish()
            is BatchAcceptISSEffect.ShowConfirmationDialog -> {
                val builder = ConfirmationSheetBuilder()
                builder.description = Label(Text.value(effect.details))
                builder.confirmAction(Label(Text.value(effect.primaryBtnText))) {
                    events.accept(effect.confirmationEvent)
                }
                // Cancel sends no event, so a declined sheet leaves the screen's state unchanged.
                builder.cancelAction(Label(Text.fromResource(R.string.is_cancel))) {}
                builder.title = Label(Text.value(effect.title))
                builder.build().show(activity)
            }
            is BatchAcceptISSEffect.StartActivityForDeepLink -> {
                with(effect) {
                    // Opens the deeplink string with a generic VIEW intent and lets the system
                    // choose the handler. If no app matches the URI, startActivity throws
                    // ActivityNotFoundException.
                    val webpage = Uri.parse(deeplink)
                    val intent = Intent(Intent.ACTION_VIEW, webpage)
                    activity.startActivity(intent)
                }
            }
            is BatchAcceptISSEffect.ConfirmAcceptBatch -> {
                val builder = ConfirmationSheetBuilder()
                with(effect.acceptConfirmation) {
                    // The sheet's copy comes entirely from the effect's ConfirmDialogViewState.
                    builder.description = Label(Text.value(subtitle))
                    builder.confirmAction(Label(Text.value(confirmCopy))) {
                        // Confirming sends a new AcceptBatchConfirm event each time the button is
                        // pressed.
                        events.accept(BatchAcceptISSEvent.AcceptBatchConfirm())
                    }
                    builder.cancelAction(Label(Text.value(cancelCopy))) {}
                    builder.title = Label(Text.value(title))
                }
                builder.build().show(activity)
            }
        }
    }
}
