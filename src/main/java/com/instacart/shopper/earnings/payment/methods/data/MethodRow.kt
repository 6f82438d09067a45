/*
 * Describes one payment method row: an id, an optional payment icon, a title, a subtitle, and
 * optional action, eyebrow and toggle. The action is either a text or an icon trigger, and each
 * kind carries an OnClick.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class MethodRow(
    val id: String,
    val icon: PaymentIcons?,
    val title: AttributedTextSpec,
    val subtitle: CompositeTextSpec?,
    val action: Action?,
    val eyebrow: Eyebrow?,
    val toggle: Toggle?,
) {
    /**
     * Sealed, so a `when` can match every case of text versus icon action; both cases expose
     * onClick through the abstract property.
     */
    sealed class Action {
        abstract val onClick: OnClick

        data class TextAction(
            val text: AttributedTextSpec,
            override val onClick: OnClick,
        ) : Action()

        data class IconAction(
            val icon: IconSlot,
            override val onClick: OnClick,
        ) : Action()
    }

    data class Eyebrow(
        val text: AttributedTextSpec,
        val backgroundColor: ColorSpec?,
    )
}
