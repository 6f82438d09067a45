/*
 * Defines the disabled content color and two container sizes for circle buttons. JvmName exposes
 * these top-level values to Java through the class CircleButtonSpecKt.
 */
@file:JvmName("CircleButtonSpecKt")

package com.instacart.design.compose.molecules.specs.buttons

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor

val DisabledContentColor: DesignColor = ColorSpec.SystemGrayscale30

val CircleButtonContainerSizeSmall = 32f
val CircleButtonContainerSizeDefault = 48f
