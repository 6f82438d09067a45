/*
 * Draws the handoff list view model's loading, content and error states onto the activity's views.
 * On content, it hides the progress bar and submits the deliveries to the adapter. It then looks
 * only at the first delivery to decide whether to show the complete slider or the verify-ID
 * button. The slider sends a complete event into the view model's event relay. The button tracks
 * an analytics event and starts the verification screen through the activity's result launcher.
 * Non-empty pickup instructions make a menu item visible that opens them in a dialog fragment.
 */
package com.instacart.shopper.handoff.customer

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.handoff.impl.R
import com.instacart.shopper.handoff.verification.HandoffVerificationRoute
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Consumer

class ISPSHandoffListActivityHookVm2(private val activity: ISPSHandoffListActivity) :
    Consumer<ISLce<ISPSHandoffListVm.ISHandoffListVs>> {
    override fun accept(lce: ISLce<ISPSHandoffListVm.ISHandoffListVs>) {
        when (lce) {
            is ISLce.Content -> {
                val vs = lce.contentPacket as ISPSHandoffListVm.ISHandoffListVs
                activity.binding.isRunnerHandOffProgressBar.visibility = View.GONE
                activity.adapter.submitList(vs.deliveries)
                // With an empty list, the slider, the verify button and their handlers are left as
                // they were.
                if (vs.deliveries.isNotEmpty()) {
                    val firstDeliveryVs = vs.deliveries.first()
                    // Any alcohol state other than None counts as alcohol, so completing the
                    // delivery depends on the ID check.
                    val isAlcohol = firstDeliveryVs.alcoholState != ISPSHandoffListVm.AlcoholState.None
                    // The ID check counts as satisfied once completing is enabled or the delivery
                    // is already completed.
                    val isIdVerificationValid =
                        firstDeliveryVs.completeEnabled || firstDeliveryVs.isCompleted

                    // The two visibility rules are exact opposites, so exactly one control shows.
                    // An alcohol delivery with completeEnabled and isCompleted both false shows
                    // only the verify button, while any non-alcohol delivery shows only the
                    // slider.
                    activity.binding.runnerHandOffCompleteSlider.visibility =
                        if (!isAlcohol || isIdVerificationValid) View.VISIBLE else View.GONE
                    activity.binding.runnerHandOffVerifyIdButton.visibility =
                        if (isAlcohol && !isIdVerificationValid) View.VISIBLE else View.GONE

                    activity.binding.runnerHandOffCompleteSlider.setContent(!isAlcohol || isIdVerificationValid) {
                        val text = ResourceText(R.string.handoff_complete_swipeText)
                        // Keying remember on the activity and the first delivery keeps one
                        // callback across recompositions and rebuilds it only when that delivery
                        // state changes.
                        val onSlide = remember(activity, firstDeliveryVs) {
                            {
                                // Completion is sent as an event carrying the delivery id, and the
                                // view model decides what follows.
                                activity.vm.events.accept(
                                    ISPSHandoffListVm.ISHandoffListEvent.CompleteDeliveryEvent(firstDeliveryVs.deliveryId)
                                )
                            }
                        }
                        Slider(
                            SliderSpec(text = text, loading = false, onSlideCompleted = onSlide),
                            Modifier.padding(vertical = 12.dp)
                        )
                    }

                    // The listener is replaced on every content emission, so it captures the
                    // current first delivery.
                    activity.binding.runnerHandOffVerifyIdButton.setOnClickListener {
                        activity.analyticsApi.track(
                            AnalyticsEvent(
                                "runner.find_customer.id_verification_initiated",
                                null,
                                mapOf("batch_id" to activity.batchId.toString())
                            )
                        )
                        // Starting the screen through the registered result launcher lets the
                        // activity receive the verification outcome; the route's third argument is
                        // passed as null.
                        activity.getAgeVerificationResult.launch(
                            activity.intentProvider.intentFor(
                                HandoffVerificationRoute(
                                    firstDeliveryVs.batchId,
                                    firstDeliveryVs.deliveryId,
                                    null
                                )
                            )
                        )
                    }
                }

                // A null or empty instruction list returns from accept here, leaving the menu
                // item's visibility and listener unchanged.
                val pickupInstructions =
                    vs.pickupInstructions?.takeIf { it.isNotEmpty() } ?: return

                activity.pickupInstructionsMenuItem.setOnMenuItemClickListener {
                    ISHandoffInstructionsDialogFragment().apply {
                        arguments = Bundle().also {
                            it.putParcelableArray(
                                "BUNDLE_INSTRUCTIONS",
                                pickupInstructions.toTypedArray()
                            )
                        }
                    }.show(activity.supportFragmentManager, "ISHandoffInstructionsDialogFragment")
                    // Returning true marks the menu click as handled.
                    return@setOnMenuItemClickListener true
                }
                activity.pickupInstructionsMenuItem.isVisible = true
            }
            is ISLce.Loading -> activity.binding.isRunnerHandOffProgressBar.visibility = View.VISIBLE
            is ISLce.Error -> {
                activity.binding.isRunnerHandOffProgressBar.visibility = View.GONE
                activity.showIDSError(lce.throwable)
            }
        }
    }
}
