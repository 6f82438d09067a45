package com.telvaren.onboarding.ui.checklist

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.onboarding.R

class HandoffCelebrationSectionModel : EpoxyViewModel<ConstraintLayout>(R.layout.handoff_celebration_card_view) {

    override fun equals(other: Any?): Boolean {
        // If the items being compared are the same instance, they are identical
        if (this === other) return true

        // If the other object is not of the expected type, they are not equal
        if (other !is HandoffCelebrationSectionModel) return false

        // Equality rests on the Epoxy id alone, so other model state never affects the comparison.
        return other.id() == id()
    }

    /**
     * Hashes the same id that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return id().hashCode()
    }
}
