/*
 * Holds one shared default coachmark spec for the opportunity banner: a false flag, empty text,
 * AboveAnchor and a no-op callback.
 */
package com.instacart.shopper.earnings.landing

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec

@JvmField
val DEFAULT_OPPORTUNITY_BANNER_COACHMARK =
    CoachmarkSpec(
        false,
        ValueText(""),
        CoachmarkPosition.AboveAnchor,
        {}
    )
