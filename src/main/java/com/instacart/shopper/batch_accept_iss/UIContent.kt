package com.instacart.shopper.batch_accept_iss

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.ids.shopper.timer.TimerSpec

/**
 * What the runner acceptance screen shows. The optional parts (service message, timer, image,
 * interruption footer, decline button) are left out of the screen while null.
 */
data class UIContent(
    val isLoading: Boolean = true,
    val title: RichTextSpec = ValueText(""),
    val orderDetails: RichTextSpec = ValueText(""),
    val serviceMessage: RichTextSpec? = null,
    val timerState: TimerSpec.TimerState? = null,
    val mainImage: ResourceImage? = null,
    val interruptionFooter: RichTextSpec? = null,
    val declineButtonSpec: ButtonSpec? = null,
    val acceptButtonSpec: ButtonSpec = ButtonSpec(text = ValueText(""), onClick = {}, type = ButtonType.Primary),
)
