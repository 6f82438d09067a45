/*
 * Lists every input the bag staging intro screen handles: loading, going back, picking or
 * finishing a delivery, toggling instructions, the three "Maybe" help prompts and moving on. Each
 * case without fields compares equal to any other instance of its own kind.
 */
package com.instacart.shopper.picking.bagstaging.intro

sealed class Event {

    /**
     * A class rather than an object, so every ScreenLoad() call makes a new instance, but the
     * equals override still makes all of them equal.
     */
    class ScreenLoad(): Event() {
        override fun equals(other: Any?) = other is ScreenLoad
        override fun hashCode() = javaClass.hashCode()
    }

    class MoveBack(): Event() {
        override fun equals(other: Any?) = other is MoveBack
        override fun hashCode() = javaClass.hashCode()
    }

    /**
     * A data class, so two selections are equal only when both deliveryId and isEdit match.
     */
    data class DeliverySelected(val deliveryId: Long, val isEdit: Boolean): Event()

    data class DeliveryFinished(val deliveryId: Long): Event()

    object ToggleInstructions: Event() {
        override fun equals(other: Any?) = other is ToggleInstructions
        override fun hashCode() = javaClass.hashCode()
    }

    object ShowEducationsMaybe: Event() {
        override fun equals(other: Any?) = other is ShowEducationsMaybe
        override fun hashCode() = javaClass.hashCode()
    }

    object ShowOrientationsMaybe: Event() {
        override fun equals(other: Any?) = other is ShowOrientationsMaybe
        override fun hashCode() = javaClass.hashCode()
    }

    object ShowStagingAreaHelpMaybe: Event() {
        override fun equals(other: Any?) = other is ShowStagingAreaHelpMaybe
        override fun hashCode() = javaClass.hashCode()
    }

    object GoToNextScreen: Event() {
        override fun equals(other: Any?) = other is GoToNextScreen
        override fun hashCode() = javaClass.hashCode()
    }
}
