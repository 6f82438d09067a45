/*
 * Wraps an analytics property name, which helpCenterEvent uses as the map key.
 */
package com.instacart.shopper.help_center.internal

@JvmInline
value class Prop(val name: String)
