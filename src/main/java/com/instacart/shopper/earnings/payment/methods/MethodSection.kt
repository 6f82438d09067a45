/*
 * Holds the display specs for one section: a required title and list of method rows, plus an
 * optional subtitle, footer row and default announcement banner.
 */
package com.instacart.shopper.earnings.payment.methods

import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.organisms.specs.AnnouncementSpec
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class MethodSection(
    val title: AttributedTextSpec,
    val subtitle: AttributedTextSpec?,
    val methods: List<PaymentMethodRowSpec>,
    val footer: DsRowSpec?,
    val banner: AnnouncementSpec.Default?,
)
