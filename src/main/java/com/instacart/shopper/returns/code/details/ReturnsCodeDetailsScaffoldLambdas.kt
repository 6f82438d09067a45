/*
 * Holds lazy-list item bodies for the details screen: a QR-code sub-section divider and the debit
 * PIN section title with its subtitle.
 */
package com.instacart.shopper.returns.code.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.DividerSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.returns.code.impl.R

/**
 * Because these are top-level vals, each lambda is created once and every item that uses it shares
 * the same instance.
 */
val qrCodeDividerLambda: @Composable LazyItemScope.() -> Unit = {
    Divider(DividerSpec.SubSection("qr_code_divider"))
}

/**
 * The title and description are string resources, so they resolve in the device's current locale.
 */
val pinCodeSectionTitleLambda: @Composable LazyItemScope.() -> Unit = {
    SectionTitle(
        SectionTitleSpec.ofTitleWithSubtitle(
            "debit_pin_section",
            ResourceText(R.string.pin_code_section_title),
            ResourceText(R.string.pin_code_section_description)
        )
    )
}
