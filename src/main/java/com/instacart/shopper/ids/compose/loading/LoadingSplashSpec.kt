/*
 * Draws a full-screen loading splash for one batch, and its loading flag is always true. The batch
 * rank is turned into an identifier icon id, and that id's color set drives three things: a faint
 * full-screen wash, the large icon and the tint of the customer name. Inside a stacked Box, the
 * wash is drawn first and a centered column with the icon and name sits on top of it.
 */
package com.instacart.shopper.ids.compose.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.largeIdentifierIconsId
import com.instacart.shopper.ids.compose.identifiericons.getColors

data class LoadingSplashSpec(
    val customerName: String,
    val batchRank: Int
) : LoadingContent {
    /**
     * Fixed at true: unlike LoadingSpec, this spec has no non-loading state, so isLoading never
     * switches it off.
     */
    override val isLoading = true

    @Composable
    override fun Content() {
        // The icon id comes from batchRank, so two batches with the same rank get the same wash,
        // icon and name tint.
        val iconId = batchRank.largeIdentifierIconsId()
        val colors = iconId.getColors()
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // As the first child of the outer Box, this layer sits beneath the content. An alpha
            // of 0.15 fades the solid icon-color fill into a light tint over the whole area.
            Box(
                modifier = Modifier
                    .alpha(0.15f)
                    .background(
                        color = colors.iconColor.value(),
                        shape = RectangleShape
                    )
                    .fillMaxSize()
            )
            // A second full-size layer on top of the tint centers the column on both axes,
            // whatever the screen size.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    IdentifierIcon(
                        batchRank.largeIdentifierIconsId(),
                        IconSize.Unspecified,
                        null,
                        Modifier.size(64.dp)
                    )
                    // The name is passed through unchanged: nothing here hides the text or its 12
                    // dp gap when customerName is empty.
                    Text(
                        text = customerName,
                        style = TextStyleSpec.Title,
                        color = colors.textColor.value(),
                        modifier = Modifier.padding(top = 12.dp)
                    )
                }
            }
        }
    }
}
