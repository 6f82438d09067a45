/*
 * Frames a promotion map in a full-width card of fixed 200 dp height and hands the drawing to the
 * renderer carried in the spec.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.Card

@Composable
fun PromotionMap(
    spec: PromotionMapSpec,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(200.dp)
    ) {
        // The renderer receives only the zone data, and its size comes from the card.
        spec.promotionMapRenderer.Content(spec.mapZoneData)
    }
}
