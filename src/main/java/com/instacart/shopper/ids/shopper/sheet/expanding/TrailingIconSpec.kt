/*
 * A trailing icon resource with an optional click spec for its tap.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import com.instacart.design.icon.IconResource

data class TrailingIconSpec(
    val icon: IconResource,
    val iconClickSpec: IconSpec.IconClickSpec?
)
