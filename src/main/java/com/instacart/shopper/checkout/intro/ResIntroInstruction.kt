/*
 * Describes the instructions in the checkout intro as Android resource ids: a title string, an
 * optional subtitle string, an icon drawable and an InstructionName tag. Each subclass fixes its
 * icon and tag and supplies default string ids, and some let callers replace them through
 * constructor parameters. Callers read titleRes and iconRes directly, and get the subtitle as a
 * TextSpec through subtitleText(), which DebitPayment overrides to add format arguments.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.checkout.intro.impl.R
import com.instacart.shopper.omega.state.CodeScanTiming
import com.instacart.shopper.omega.state.OmegaStateCheckout

/**
 * The properties are open so that data-class subclasses can redeclare them as constructor
 * parameters. Reads then return the subclass value, not the one passed to this constructor. The
 * name field is not open, so its value always comes from the subclass's super call.
 */
sealed class ResIntroInstruction(
    open val titleRes: Int,
    open val subtitleRes: Int?,
    open val iconRes: Int,
    val name: InstructionName
) {
    /**
     * The subtitle is picked once, at construction, from meta.codeScanTiming. For example,
     * DURING_ITEM_SCAN gives the after-first-item string, and any timing other than the two named
     * cases gives the anytime string.
     */
    data class BarcodeCompliance(val meta: OmegaStateCheckout.MetaCheckout) : ResIntroInstruction(
        titleRes = R.string.instruction_barcodecompliance_title_leading,
        subtitleRes = when (meta.codeScanTiming) {
            CodeScanTiming.BEFORE_ITEMS -> R.string.instruction_barcodecompliance_title_before
            CodeScanTiming.DURING_ITEM_SCAN -> R.string.instruction_barcodecompliance_title_after_1st_item
            else -> R.string.instruction_barcodecompliance_title_anytime
        },
        iconRes = R.drawable.ic_instructions_membership_code,
        name = InstructionName.BarcodeCompliance
    )

    /**
     * The titleRes parameter overrides the property, so ScanCode(other).titleRes returns other
     * even though the super call always passes the default id.
     */
    data class ScanCode(
        override val titleRes: Int = R.string.instruction_scan_code_title
    ) : ResIntroInstruction(
        titleRes = R.string.instruction_scan_code_title,
        subtitleRes = null,
        iconRes = R.drawable.ic_instructions_membership_code,
        name = InstructionName.ScanCode
    )

    data class NoCard(
        override val titleRes: Int = R.string.instruction_no_card_title
    ) : ResIntroInstruction(
        titleRes = R.string.instruction_no_card_title,
        subtitleRes = null,
        iconRes = R.drawable.ic_instructions_no_card,
        name = InstructionName.NoCard
    )

    /**
     * Title, subtitle and icon are all forwarded to the base class, so each one can be replaced
     * per instance. The tag stays AvoidSelfCheckout.
     */
    data class AvoidSelfCheckout(
        override val titleRes: Int = R.string.instruction_avoid_self_checkout_title_leading,
        override val subtitleRes: Int = R.string.instruction_avoid_self_checkout_title_trailing,
        override val iconRes: Int = R.drawable.ic_instructions_no_self_checkout
    ): ResIntroInstruction(
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        iconRes = iconRes,
        name = InstructionName.AvoidSelfCheckout
    )

    /**
     * Only the title is configurable here; there is no subtitle, so subtitleText() returns null.
     */
    data class InstacartShopper(
        override val titleRes: Int = R.string.instruction_instacart_shopper_title,
    ): ResIntroInstruction(
        titleRes = titleRes,
        subtitleRes = null,
        iconRes = R.drawable.ic_instructions_self_checkout,
        name = InstructionName.InstacartShopper
    )

    data class CreditPayment(
        override val titleRes: Int = R.string.instruction_payment_title_credit,
        override val subtitleRes: Int = R.string.instruction_payment_subtitle_credit
    ): ResIntroInstruction(
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        iconRes = R.drawable.ic_instructions_pay,
        name = InstructionName.CreditPayment
    )

    data class DebitPayment(
        override val titleRes: Int = R.string.instruction_payment_title_debit,
        override val subtitleRes: Int = R.string.instruction_payment_subtitle_debit,
        val subtitleArgs: List<String> = emptyList()
    ): ResIntroInstruction(
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        iconRes = R.drawable.ic_instructions_pay,
        name = InstructionName.DebitPayment
    ){
        // Pairs the subtitle string with subtitleArgs as format arguments, so a subtitle with
        // placeholders needs matching args. With the default empty list, no arguments are
        // supplied.
        override fun subtitleText() : TextSpec {
            return ResourceTextWithFormatArgs(subtitleRes, subtitleArgs)
        }
    }

    data class MixedPayment(
        override val titleRes: Int = R.string.instruction_payment_title_mixed,
        override val subtitleRes: Int = R.string.instruction_payment_subtitle_mixed
    ): ResIntroInstruction(
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        iconRes = R.drawable.ic_instructions_pay,
        name = InstructionName.MixedPayment
    )

    data class SkipPayment(
        override val titleRes: Int = R.string.instruction_payment_title,
        override val subtitleRes: Int = R.string.instruction_payment_type_none
    ): ResIntroInstruction(
        titleRes = titleRes,
        subtitleRes = subtitleRes,
        iconRes = R.drawable.ic_instructions_pay,
        name = InstructionName.SkipPayment
    )

    /**
     * Returns null when subtitleRes is null, as for ScanCode, NoCard and InstacartShopper.
     * Otherwise it wraps the id in a plain ResourceText with no format arguments.
     */
    open fun subtitleText() : TextSpec? {
        return subtitleRes?.let { ResourceText(it) }
    }
}
