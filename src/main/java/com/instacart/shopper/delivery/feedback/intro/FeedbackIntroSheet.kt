/*
 * Provides the content of a modal sheet that asks for a like or dislike: a centered title above
 * two circular icon buttons. A tap on the dislike button passes false to the clickConsumer given
 * at construction, and a tap on the like button passes true. The sheet keeps no state of its own,
 * so acting on the answer is left to the consumer. It declares no dismiss callback.
 */
package com.instacart.shopper.delivery.feedback.intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.circleicons.CircleIcon
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSize
import com.instacart.shopper.ids.shopper.circleicons.CircleIconSpec

class FeedbackIntroSheet(
    private val clickConsumer: (isLiked: Boolean) -> Unit,
) : SheetDelegate {
    /**
     * Null means this delegate offers no dismiss callback, so how a dismiss attempt is handled
     * rests with the sheet host.
     */
    override val onDismissRequest: (() -> Unit)?
        get() = null

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {

        // Vertical padding of 24dp and horizontal padding of Keyline frame the title and the
        // button row. Both are centered across the full width.
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp, horizontal = Keyline)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = ResourceText(com.instacart.shopper.delivery.feedback.intro.impl.R.string.sheet_title),
                style = TextStyleSpec.Title,
                color = ColorSpec.SystemGrayscale80.value(),
                textAlign = TextAlign.Center,
            )

            // The 24dp padding applies on every side, which separates the buttons from the title
            // above. Arrangement.Center groups the two buttons in the middle of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
            ) {
                // remember keeps one CircleIconSize across recompositions. Both buttons share it,
                // so each stays an 80dp circle with a 28dp icon.
                val circleSize = remember { CircleIconSize(circleSize = 80.dp, iconSize = 28.dp) }
                // Dislike comes first and reports false. Its end padding of Keyline is the only
                // gap between the two circles.
                CircleIcon(
                    spec = CircleIconSpec(
                        icon = Icons.Dislike,
                        contentDescription = ResourceText(com.instacart.shopper.delivery.feedback.intro.impl.R.string.cd_dislike),
                        onClick = {
                            clickConsumer(false)
                        },
                        circleIconSize = circleSize,
                    ),
                    modifier = Modifier.padding(end = Keyline),
                )
                // Like reports true and adds no padding of its own.
                CircleIcon(
                    spec = CircleIconSpec(
                        icon = Icons.Like,
                        contentDescription = ResourceText(com.instacart.shopper.delivery.feedback.intro.impl.R.string.cd_like),
                        onClick = {
                            clickConsumer(true)
                        },
                        circleIconSize = circleSize,
                    ),
                )
            }

        }
    }
}
