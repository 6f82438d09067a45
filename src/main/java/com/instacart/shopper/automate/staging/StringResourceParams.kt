package com.instacart.shopper.automate.staging

import androidx.annotation.StringRes

/**
 * A string resource id plus the arguments formatted into it, in order.
 */
data class StringResourceParams(@StringRes val stringRes: Int, val formatArgs: List<String>) {
    companion object {
        /** A string resource with no format arguments. */
        fun simple(@StringRes stringRes: Int): StringResourceParams = StringResourceParams(stringRes, emptyList())
    }
}

/** The name the staging previews use for [StringResourceParams]. */
typealias DisplayStringResParams = StringResourceParams
