/*
 * Sealed outcome type with two cases: loaded screen content, or an effect wrapped as a Result.
 */
package com.instacart.shopper.help_center.screen

import com.instacart.shopper.help_center.ISHelpCenterScreen

sealed class Result {
    data class LoadContentResult(val content: ISHelpCenterScreen) : Result()
    data class EffectResult(val effect: ISHelpCenterScreenEffect) : Result()
}
