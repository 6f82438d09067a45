/*
 * Previews OverFlowRow with 99 ImageBadge children, and its overflow slot shows a number. Each
 * badge gets the same URL string, content description and number 5, plus a random string in the
 * last argument.
 */
package com.instacart.shopper.ids.shopper.overflow

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.order.ImageBadge
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec
import kotlin.math.abs
import kotlin.random.Random

@Composable
@Preview
fun OverflowRowPreview() {
    PreviewThemeShopper {
        // 0..98 is inclusive, so this gives 99 specs.
        val badges = (0..98).map {
            ImageBadgeSpec(
                "url",
                listOf("Potatoes", "5").resolved(R.string.cd_order_items),
                5,
                abs(Random.nextLong()).toString(),
            )
        }
        OverFlowRow(
            content = {
                badges.forEach {
                    ImageBadge(spec = it)
                }
            },
            overflowContent = {
                Text(text = badges.size.toString())
            }
        )
    }
}

// The list's items are the format arguments of the string resource.
private fun List<Any>.resolved(@StringRes resource: Int): TextSpec = ResourceTextWithFormatArgs(resource, this)
