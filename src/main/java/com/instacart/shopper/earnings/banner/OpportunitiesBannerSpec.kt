/*
 * Describes one earnings opportunities banner as immutable data: a BannerKey, icon, title,
 * optional subtitle and background, a coachmark and a click action.
 */
package com.instacart.shopper.earnings.banner

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage

/**
 * Only coachmarkSpec and onClick have defaults (a coachmark built from false, empty ValueText,
 * AboveAnchor and a no-op callback), so subtitle and backgroundColor must still be passed, even as
 * null.
 */
data class OpportunitiesBannerSpec(
    val key: BannerKey,
    val icon: ResourceImage,
    val title: AttributedTextSpec,
    val subtitle: AttributedTextSpec?,
    val coachmarkSpec: CoachmarkSpec = CoachmarkSpec(
        false,
        ValueText(""),
        CoachmarkPosition.AboveAnchor,
        {},
    ),
    val backgroundColor: ColorSpec?,
    val onClick: () -> Unit = {},
) {

    enum class BannerKey {
        DEBIT_CARD,
        PEAK_PAY,
        COMING_SOON,
        PROMOTION,
        REFER,
    }
}
