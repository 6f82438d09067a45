/*
 * Closed set of leading views; Icon can only be built within this module.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import com.instacart.design.icon.IconResource

sealed class LeadingViewSpec {
    data class Icon internal constructor(
        val icon: IconResource
    ) : LeadingViewSpec()
}
