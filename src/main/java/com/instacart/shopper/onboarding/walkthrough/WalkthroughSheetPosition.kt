/*
 * Sheet placement: JSON "top" and "bottom" map to TOP and BOTTOM.
 */
package com.instacart.shopper.onboarding.walkthrough

import com.squareup.moshi.Json

enum class WalkthroughSheetPosition {
    @Json(name = "top") TOP,
    @Json(name = "bottom") BOTTOM
}
