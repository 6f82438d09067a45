/*
 * Turns a TrainingState into Epoxy models for the checklist screen: a full-screen loading model,
 * an error model with retry, or one model per section. Every user action raised by these models
 * goes into the relay, so all of the screen's events flow back through one Consumer of
 * TrainingEvent.
 */
package com.instacart.shopper.training.checklist

import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.shopper.ids.compose.custom.FullScreenLoading
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import com.instacart.shopper.training.TrainingEvent
import com.instacart.shopper.training.TrainingSection
import com.instacart.shopper.training.TrainingState
import io.reactivex.rxjava3.functions.Consumer

class TrainingChecklistEpoxyController internal constructor(
    private val relay: Consumer<TrainingEvent>,
) : TypedEpoxyController<TrainingState>() {

    override fun buildModels(data: TrainingState) {
        // The error is copied into a local so that the null check in the when branch smart-casts
        // it to a non-null value for ErrorEpoxyModel.
        val error = data.error
        // The branches are checked in order. Loading wins over an error, and the sections render
        // only when the state is neither loading nor in error.
        when {
            data.isLoading -> {
                ComposeEpoxyModel(Unit, true) {
                    FullScreenLoading()
                }
                    .id("loading")
                    .addTo(this)
            }

            error != null -> {
                ErrorEpoxyModel(error).apply {
                    id("error_state")
                    // Retry asks for the screen to be loaded again by sending LoadScreenEvent
                    // through the relay.
                    retryClicks = { relay.accept(TrainingEvent.LoadScreenEvent) }
                }.addTo(this)
            }

            else -> {
                data.sections.forEach { section ->
                    when (section) {
                        is TrainingSection.Header -> {
                            TrainingSectionHeaderModel(section)
                                .id("header")
                                .addTo(this)
                        }

                        is TrainingSection.Step -> {
                            TrainingSectionStepModel(section).apply {
                                // The id comes from the step's hashCode, so a step whose hashed
                                // fields change gets a new model id.
                                id(section.hashCode())
                                // This must be set before the model is added, because the step
                                // model reads onEvent when its row or switch is tapped.
                                onEvent = { relay.accept(it) }
                            }.addTo(this)
                        }
                    }
                }
            }
        }
    }
}
