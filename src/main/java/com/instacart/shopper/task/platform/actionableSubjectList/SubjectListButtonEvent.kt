package com.instacart.shopper.task.platform.actionableSubjectList

sealed interface SubjectListButtonEvent {
    class Support : SubjectListButtonEvent {
        // All instances are interchangeable, so equality is by class only.
        override fun equals(other: Any?): Boolean = Support::class.java == other?.javaClass

        /**
         * A fixed hash keeps equal instances hashing alike, matching the class-only equality
         * above.
         */
        override fun hashCode(): Int = -271577322
    }

    data class OmegaTransition(val data: SubjectListButtonEventData) : SubjectListButtonEvent
}
