/*
 * Holds the outcomes of category events. A load carries the sections and support for the state,
 * while an effect result carries only a one-off effect.
 */
package com.instacart.shopper.help_center.category

import com.instacart.shopper.help_center.HelpCenterSupport
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection

sealed class Result {

  data class LoadContentResult(
    val sections: List<ISHelpCenterAdapterSection>,
    val support: HelpCenterSupport?
  ) : Result()

  data class EffectResult(
    val effect: ISHelpCenterCategoryEffect
  ) : Result()
}
