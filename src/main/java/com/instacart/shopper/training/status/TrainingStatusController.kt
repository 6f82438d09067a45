/*
 * Turns a TrainingStatusState into Epoxy models in one of three exclusive forms: a loading
 * spinner, an error view with retry, or the content sections in list order. User actions go back
 * out through relay as TrainingStatusEvent values, and retry sends ScreenLoadEvent again.
 */
package com.instacart.shopper.training.status

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.ErrorEpoxyModel
import io.reactivex.rxjava3.functions.Consumer

class TrainingStatusController internal constructor(
  private val relay: Consumer<TrainingStatusEvent>
) : TypedEpoxyController<TrainingStatusState>() {
  override fun buildModels(state: TrainingStatusState) {
    // Loading is checked first, so a state that is loading and also holds an error shows only the
    // spinner.
    if (state.isLoading) {
      val model = ComposeEpoxyModel(Unit, true) { CircularProgressIndicator() }
      model.id("loading")
      add(model)

    } else if (state.error != null) {
      val model = ErrorEpoxyModel(state.error)
      model.id("error_state")
      model.retryClicks = {
        relay.accept(TrainingStatusEvent.ScreenLoadEvent)
      }
      add(model)

    } else {
      state.content.forEach { section ->
        when (section) {
          is TrainingStatusSection.Card -> {
            val model = TrainingStatusSectionCardModel(section)
            // The id comes from the data class hashCode over all card fields, so a change to any
            // field gives the card a new id.
            model.id("card-${section.hashCode()}")
            model.onEvent = { event -> relay.accept(event) }
            add(model)
          }
          is TrainingStatusSection.SectionHeader -> {
            val model = ComposeEpoxyModel(section, false) { header -> Text(text = header.title) }
            model.id("header-${section.title.hashCode()}")
            add(model)
          }
        }
      }
    }
  }
}
