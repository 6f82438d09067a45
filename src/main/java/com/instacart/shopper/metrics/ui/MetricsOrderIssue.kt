/*
 * Lays out one order issue as a column: an optional info row, a flexible item row, then a
 * horizontally scrolling strip of small rounded thumbnails. The strip appears only when there are
 * thumbnails. Each part reads its own field of MetricsOrderIssueSpec. The strip's list state also
 * drives its snap fling behavior, so flings settle on item positions.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.molecules.rows.ContentRow

@Composable
fun MetricsOrderIssue(
    spec: MetricsOrderIssueSpec,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // When info is null the info row is skipped, and the item row moves to the top.
        spec.info?.let {
            ContentRow(
                spec = it,
            )
        }
        MetricsFlexibleRow(
            spec = spec.item,
        )
        // An empty thumbnail list composes no strip and no bottom padding. listState is remembered
        // only while this branch is composed, so the scroll position resets if thumbnails become
        // empty and then return.
        if (spec.thumbnails.isNotEmpty()) {
            val listState = rememberLazyListState()
            LazyRow(
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 16.dp),
                state = listState,
                contentPadding = PaddingValues(
                    start = 68.dp,
                    end = Keyline,
                ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                // Each thumbnail is used directly as a content slot in a 40 dp square clipped to 8
                // dp rounded corners, so the slot's content is cut to that shape.
                items(spec.thumbnails) { thumbnail ->
                    ContentBox(
                        contentSlot = thumbnail,
                        modifier = Modifier.size(40.dp)
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
            }
        }
    }
}
