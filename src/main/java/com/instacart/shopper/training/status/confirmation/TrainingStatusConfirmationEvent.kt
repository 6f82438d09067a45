/*
 * Inputs the activity sends to the view model: load, button tap and checkbox tap with its checked
 * state.
 */
package com.instacart.shopper.training.status.confirmation

sealed class TrainingStatusConfirmationEvent {

    class LoadEvent : TrainingStatusConfirmationEvent()

    class ClickButtonEvent : TrainingStatusConfirmationEvent()

    data class ClickCheckboxEvent(val checked: Boolean) : TrainingStatusConfirmationEvent() {
        override fun toString(): String = "ClickCheckboxEvent(checked=$checked)"
    }

    /**
     * Events compare by concrete class, so any two LoadEvents are equal. ClickCheckboxEvent is a
     * data class, so its generated equals also compares checked.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
