package com.belritra.datacapture.label

import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView
import com.belritra.datacapture.label.data.LabelField

internal class CarouselUiCallbacks(
    private val flow: ValidationFlowController
) : CardsCarouselView.UiListener {

    override fun onAcceptScanButtonTapped() {
        // When finishing yields no result, nothing is reported and the flow is not restarted.
        val fields = flow.validationFlowHandler.finishFlow().resultOr(null) ?: return
        // The listener receives public LabelField wrappers. The restart happens even when no
        // listener is set.
        flow.validationFlowListener
            ?.onValidationFlowLabelCaptured(fields.map { LabelField(it.labelField) })
        flow.restart()
    }

    override fun onRestartScanButtonTapped() {
        flow.restart()
    }

    override fun onCancelScanButtonTapped() {
        flow.completeValidation()
    }

    override fun onSwipedUpWhileCollapsed() {
        return
    }

    override fun onSwipedDownWhileExpanded() {
        return
    }

    override fun onTappedWhileCollapsed() {
        return
    }
}
