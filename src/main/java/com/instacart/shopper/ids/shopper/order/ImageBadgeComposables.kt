/*
 * Defines a composable lambda that stacks four ImageBadge samples in a Column, spaced 6dp apart
 * and aligned to the start. All four share the same url, an empty content description and the key
 * "link", and differ only in badge value. The order is null, 1234, 123 and 1.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec

internal val imageBadgeLambda: @Composable () -> Unit = {
  Column(
    verticalArrangement = Arrangement.spacedBy(6.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // This first sample has a null badge, the only one of the four with no count.
    ImageBadge(
      spec = ImageBadgeSpec(
        url = "link",
        contentDescription = "".toTextSpec(),
        badge = null,
        key = "link"
      )
    )

    // With 1234 as the badge, the sample has a four-digit count.
    ImageBadge(
      spec = ImageBadgeSpec(
        url = "link",
        contentDescription = "".toTextSpec(),
        badge = 1234,
        key = "link"
      )
    )

    // 123 gives a three-digit count, one digit fewer than the sample above.
    ImageBadge(
      spec = ImageBadgeSpec(
        url = "link",
        contentDescription = "".toTextSpec(),
        badge = 123,
        key = "link"
      )
    )

    // The single-digit badge 1 ends the stack.
    ImageBadge(
      spec = ImageBadgeSpec(
        url = "link",
        contentDescription = "".toTextSpec(),
        badge = 1,
        key = "link"
      )
    )
  }
}
