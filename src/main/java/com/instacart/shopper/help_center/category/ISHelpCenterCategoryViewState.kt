/*
 * Holds the immutable state of the category screen: the loading flag, the load error, the support
 * details and the rendered sections.
 */
package com.instacart.shopper.help_center.category

import com.instacart.shopper.help_center.HelpCenterSupport
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection

data class ISHelpCenterCategoryViewState(
  val isLoading: Boolean = false,
  val error: Throwable? = null,
  val support: HelpCenterSupport? = null,
  val sections: List<ISHelpCenterAdapterSection> = emptyList(),
)
