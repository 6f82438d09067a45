package com.instacart.shopper.automate.staging

import androidx.annotation.StringRes

/**
 * A string resource id plus the arguments formatted into it, in order.
 */
data class StringResourceParams(@StringRes val stringRes: Int, val formatArgs: List<String>)
