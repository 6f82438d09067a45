/*
 * Shares a do-nothing callback for sheet specs that need a function.
 */
@file:JvmName("RenderModelTransformerKt")

package com.instacart.shopper.earnings.peak.pay.change_zone_map.ui

val noOp: () -> Unit = { }
