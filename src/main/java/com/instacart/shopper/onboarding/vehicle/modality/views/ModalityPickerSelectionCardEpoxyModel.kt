/*
 * Wraps a ModalityPickerSelectionCardRender as an Epoxy model. The model takes its id from the
 * render's id, and its bind pushes the whole render into
 * ModalityPickerSelectionCardView.setContent.
 */
package com.instacart.shopper.onboarding.vehicle.modality.views

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.onboarding.vehicle.modality.impl.R
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerSelectionCardRender

class ModalityPickerSelectionCardEpoxyModel(
    val render: ModalityPickerSelectionCardRender
) : EpoxyViewModel<ModalityPickerSelectionCardView>(R.layout.modality_picker_selection_card_epoxy_model) {

    init {
        id(render.id)
    }

    public override fun bind() {
        view.setContent(render)
    }

    /**
     * Equality and the hash rest only on render, so two models holding equal renders count as
     * unchanged.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalityPickerSelectionCardEpoxyModel) return false

        if (render != other.render) return false

        return true
    }

    override fun hashCode(): Int {
        return render.hashCode()
    }

    override fun toString(): String {
        return "ModalityPickerSelectionCardEpoxyModel(render=$render)"
    }
}
