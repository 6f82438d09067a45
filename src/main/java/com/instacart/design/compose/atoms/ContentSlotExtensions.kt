/*
 * Pairs any value with a box composition, giving a slot that draws it with that value.
 */
package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

fun <T> T.asContentSlot(
    composition: @Composable BoxScope.(T) -> Unit
): ContentSlotWithData<T> = ContentSlotWithData(this, composition)
