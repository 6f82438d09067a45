/*
 * Holds the picker's three optional renders. The observer collapses the top bar when its render is
 * null and shows an empty list when content is null.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.onboarding.utils.renderers.RenderFooter
import com.instacart.shopper.onboarding.utils.renderers.TopBarRender
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerContentRender

data class ModalityPickerScreen(
    val topBarRender: TopBarRender?,
    val contentRender: ModalityPickerContentRender?,
    val footerRender: RenderFooter?,
)
