/*
 * Shared rounded shape that clips the sheet's header image.
 */
@file:JvmName("MetricsInfoSheetKt")

package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val ContentSlotShape = RoundedCornerShape(12.dp)
