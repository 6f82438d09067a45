/*
 * Immutable find-bags screen state read by FindBagsController; its defaults give the wait title
 * and message, no loader, no split marker and no contact link.
 */
package com.instacart.shopper.picking.bagscan.findbags

import androidx.annotation.StringRes
import com.instacart.shopper.picking.bagscan.impl.R

data class State(
    val loading: Boolean = false,
    val bagsReady: Boolean = false,
    @StringRes val title: Int = R.string.find_bags_wait_title,
    @StringRes val description: Int = R.string.find_bags_wait_message,
    val isSplitOrder: Boolean = false,
    val showContactShopper: Boolean = false,
    val isRunnerBatch: Boolean = false,
    @StringRes val toolbarTitle: Int = R.string.find_bag_header_title,
)
