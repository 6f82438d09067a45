/*
 * Exposes one internal color constant under the JVM class name ButtonConfigKt.
 */
@file:JvmName("ButtonConfigKt")

package com.instacart.design.compose.molecules.buttons

import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.colors.SystemGrayscale10

internal val DisabledColor: Color = SystemGrayscale10
