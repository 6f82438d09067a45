/*
 * Maps each supported payment brand to its drawable so the brand can be placed in any icon slot.
 * Content draws the plain logo with no description, while customize wraps the entry together with
 * a content description.
 */
package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.PaymentIconsWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * resId is the drawable that PaymentIcon paints. It is internal, so callers outside this module
 * can only choose a brand by its entry.
 */
enum class PaymentIcons(@DrawableRes internal val resId: Int) : IconSlot {
    AmericanExpress(R.drawable.cp_payment_american_express),
    ApplePay(R.drawable.cp_payment_apple_pay),
    Bank(R.drawable.cp_payment_bank),
    Discover(R.drawable.cp_payment_discover),
    EBT(R.drawable.cp_payment_ebt),
    FSAHSA(R.drawable.cp_payment_fsa_hsa),
    FreshFunds(R.drawable.cp_payment_fresh_funds),
    Generic(R.drawable.cp_payment_generic),
    GooglePay(R.drawable.cp_payment_google_pay),
    ICMastercard(R.drawable.cp_payment_ic_mastercard),
    Klarna(R.drawable.cp_payment_klarna),
    Mastercard(R.drawable.cp_payment_mastercard),
    OTCMedicare(R.drawable.cp_payment_otc_medicare),
    PayPal(R.drawable.cp_payment_paypal),
    Venmo(R.drawable.cp_payment_venmo),
    Visa(R.drawable.cp_payment_visa);

    fun customize(
        contentDescription: TextSpec
    ): IconSlot = PaymentIconsWithContentDescription(this, contentDescription)

    /**
     * The slot color is ignored and the logo keeps its drawable colors. PaymentIcon discards the
     * null alignment and the zero alpha, so the logo still draws opaque and centered.
     */
    @Composable
    override fun BoxScope.Content(color: Color) {
        PaymentIcon(this@PaymentIcons, null, Modifier.matchParentSize(), null, 0f)
    }

    companion object
}
