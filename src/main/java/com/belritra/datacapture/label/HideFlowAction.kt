package com.belritra.datacapture.label

internal class HideFlowAction(private val flow: ValidationFlowController) : () -> Unit {

    override fun invoke() {
        // Hides the carousel with animation. Fails the cast if viewHolder is not a
        // LabelCardsOverlay.
        with(flow.viewHolder as LabelCardsOverlay) {
            setCarouselVisibility(PanelState.Hidden, animate = true)
        }
    }
}
