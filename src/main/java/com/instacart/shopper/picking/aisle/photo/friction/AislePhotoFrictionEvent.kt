/*
 * Inputs the view model receives: the skip and take-photo taps, and the screen load sent from the
 * observer's onCreate.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.mvi.MviEvent

sealed class AislePhotoFrictionEvent : MviEvent() {
    class SkipButtonClicked : AislePhotoFrictionEvent()

    class TakePhotoButtonClicked : AislePhotoFrictionEvent()

    class ScreenLoad : AislePhotoFrictionEvent()
}
