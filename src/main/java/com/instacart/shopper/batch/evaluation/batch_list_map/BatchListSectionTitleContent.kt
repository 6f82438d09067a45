/*
 * Passes the spec unchanged to BatchListSectionTitle and adds no layout of its own.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.runtime.Composable
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionTitle
import com.instacart.shopper.batch.evaluation.batch_list_map.views.BatchListSectionTitleSpec

@Composable
fun BatchListSectionTitleContent(spec: BatchListSectionTitleSpec) =
    BatchListSectionTitle(spec = spec)
