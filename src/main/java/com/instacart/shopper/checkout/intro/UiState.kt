package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.checkout.intro.impl.R
import com.instacart.shopper.ids.compose.loading.LoadingSplashSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * What the checkout intro screen shows. The title is set by the screen load, so a state with a
 * title has data.
 */
data class UiState(
    val title: TextSpec? = null,
    val instructions: List<IntroInstruction> = emptyList(),
    val presentedOrderDeliveries: List<CheckoutIntroDelivery> = emptyList(),
    val lastAutoSelectedDelivery: Long? = null,
    val finishedDeliveryIds: Set<Long> = emptySet(),
    val paymentWarning: String? = null,
    val hasPaymentBypassCard: Boolean = false,
    val isNextButtonVisible: Boolean = false,
    val switchCheckoutInstructionsTextSpec: ValueText? = null,
    val instructionsHeaderTextSpec: TextSpec = ResourceText(R.string.instruction_title),
    val isInstructionsExpanded: Boolean = true,
    val infoSheet: SheetDelegate? = null,
    val splashSpec: LoadingSplashSpec? = null,
    val error: Throwable? = null,
) {
    val hasData: Boolean
        get() = title != null
}
