/*
 * Optional color and icon for a halo, both null by default.
 */
package com.instacart.shopper.store_busyness

import com.instacart.design.atoms.Color
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.IconTag

data class HaloState(
    val color: Color? = null,
    val icon: IconTag? = null
)
