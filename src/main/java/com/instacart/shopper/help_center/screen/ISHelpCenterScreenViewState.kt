/*
 * Immutable snapshot of the help center screen; every field has a default, so a no-argument call
 * gives the empty starting state.
 */
package com.instacart.shopper.help_center.screen

import com.instacart.shopper.help_center.HelpCenterSupport
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection

data class ISHelpCenterScreenViewState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val support: HelpCenterSupport? = null,
    val sections: List<ISHelpCenterAdapterSection> = emptyList(),
    val popularSearchTerms: List<String>? = null,
)
