package com.instacart.shopper.scanbin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.shopper.ids.shopper.order.ToteBadge
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec

/**
 * The bins' tote badges in list order, wrapping onto new lines when the row is full.
 */
@Composable
internal fun ToteBadgesSection(
    badges: List<ToteBadgeSpec>,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        badges.forEach { ToteBadge(it) }
    }
}
