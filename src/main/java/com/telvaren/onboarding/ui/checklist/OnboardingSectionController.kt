/*
 * Turns a list of onboarding sections into Epoxy models, one per supported section, in list order.
 * Main and Optional sections get checklist models whose click events are passed into the relay
 * supplied with the data, so the screen observes selections through that relay rather than through
 * the controller. Dividers and optional titles become Compose-backed models, and Celebration
 * becomes the handoff card model. MainTitle and Footer sections throw, so callers must leave them
 * out of any list passed here.
 */
package com.telvaren.onboarding.ui.checklist

import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.telvaren.onboarding.model.OnboardingSection
import com.telvaren.onboarding.model.OnboardingSection.Celebration
import com.telvaren.onboarding.model.OnboardingSection.Divider
import com.telvaren.onboarding.model.OnboardingSection.Footer
import com.telvaren.onboarding.model.OnboardingSection.Main
import com.telvaren.onboarding.model.OnboardingSection.MainTitle
import com.telvaren.onboarding.model.OnboardingSection.Optional
import com.telvaren.onboarding.model.OnboardingSection.OptionalTitle
import com.telvaren.onboarding.model.SectionSelectionEvent
import com.jakewharton.rxrelay3.Relay

class OnboardingSectionController : Typed2EpoxyController<List<OnboardingSection>, Relay<SectionSelectionEvent>>() {
    override fun buildModels(data: List<OnboardingSection>, eventRelay: Relay<SectionSelectionEvent>) {
        data.forEach { section ->
            when (section) {
                is Main -> ChecklistMainSectionModel(section).apply {
                    // The id comes from the section's hashCode, so Epoxy tells one row from
                    // another when diffing by that value.
                    id(section.hashCode())
                    // Each click type goes into the relay given with this build, so a rebuild with
                    // a new relay rewires the handler.
                    onEvent = { clickType ->
                        eventRelay.accept(clickType)
                    }
                    addTo(this@OnboardingSectionController)
                }

                // Not supported by this controller
                is MainTitle -> throw NullPointerException()

                // Not supported by this controller
                is Footer -> throw NullPointerException()

                is Divider -> ComposeEpoxyModel(Unit, false) { }.apply {
                    id("${section.hashCode()}-divider")
                    addTo(this@OnboardingSectionController)
                }

                is OptionalTitle -> ComposeEpoxyModel(section.text, false) {
                    OptionalSectionTitle(title = it)
                }.apply {
                    // The id is keyed by the title text, so two optional titles with the same text
                    // share an id.
                    id(section.text.hashCode().toString())
                    addTo(this@OnboardingSectionController)
                }

                is Optional -> ChecklistOptionalSectionModel(section).apply {
                    id(section.hashCode())
                    onEvent = { clickType ->
                        eventRelay.accept(clickType)
                    }
                    addTo(this@OnboardingSectionController)
                }

                is Celebration -> HandoffCelebrationSectionModel().apply {
                    id(section.hashCode())
                    addTo(this@OnboardingSectionController)
                }
            }
        }
    }
}
