/*
 * Models the kinds of rows in the onboarding list as a sealed hierarchy, so a when over a section
 * can cover every case without an else. Only Main and Optional carry a SectionSelectionEvent: it
 * is fixed for Main and derived from the action's url for Optional.
 */
package com.telvaren.onboarding.model

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.telvaren.onboarding.ui.checklist.ChecklistAction

sealed class OnboardingSection {

    class MainTitle : OnboardingSection()

    class Main : OnboardingSection() {
        val event: SectionSelectionEvent = SectionSelectionEvent.ShowCardLockedMessage

        // Every Main carries the same fixed values, so all instances are equal
        override fun equals(other: Any?): Boolean = this === other || other is Main

        /**
         * A constant hash agrees with equals, since every Main equals every other Main.
         */
        override fun hashCode(): Int = false.hashCode() * 31

        override fun toString(): String =
            "Main(title=null, description=null, imageUrl=null, active=false, action=null)"
    }

    object Divider: OnboardingSection()

    data class Optional(
        val statusText: String? = null,
        val statusTextColor: String? = null,
        val title: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val active: Boolean = true,
        val action: ChecklistAction? = null
    ) : OnboardingSection() {

        /**
         * Set in the class body, so it is left out of the data class equals, hashCode and copy
         * parameters, yet copy recomputes it from the new action.
         */
        val event: SectionSelectionEvent = if ((action?.url).isNotEmptyNorNull()) {
            SectionSelectionEvent.OpenTrainingDeeplink(action?.url!!)
        } else {
            SectionSelectionEvent.EmptyEvent
        }
    }

    data class OptionalTitle(val text: String) : OnboardingSection()

    object Celebration : OnboardingSection()

    class Footer : OnboardingSection()
}
