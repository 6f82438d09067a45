/*
 * Holds the content and selection state of one selectable card, plus an onSelected callback that
 * receives a card render.
 */
package com.instacart.shopper.onboarding.vehicle.modality.renders

import com.instacart.shopper.onboarding.utils.renderers.RenderLabel
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

/**
 * Data-class equality compares every field, including the onSelected lambda, so renders holding
 * different lambda instances compare unequal.
 */
data class ModalityPickerSelectionCardRender(
    val id: String,
    val selected: Boolean,
    val initialSelection: Boolean,
    val title: RenderLabel?,
    val selectedTitle: RenderLabel?,
    val subtitle: RenderLabel?,
    val waitlistMessage: RenderLabel?,
    val imageUrl: String?,
    val selectedImageUrl: String?,
    val action: Action?,
    val badges: List<ModalityPickerInfoBadgeRender>,
    val banner: ModalityPickerInfoBannerRender?,
    val onSelected: (ModalityPickerSelectionCardRender) -> Unit
)
