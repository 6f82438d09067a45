/*
 * Draws a divider with DividerNoPadding and only 8dp of space below it, with no horizontal inset.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.shopper.ids.shopper.order.DividerNoPadding

@Composable
fun BatchListPaddedDividerContent() = DividerNoPadding(Modifier.padding(bottom = 8.dp))
