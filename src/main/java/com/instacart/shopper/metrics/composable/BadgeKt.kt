/*
 * Holds a composable lambda that lays out three Badge previews side by side. Each preview is built
 * from a BadgeSpec with its own text, the shared previewImage and a standard Counter spec from the
 * design library.
 */
package com.instacart.shopper.metrics.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.BadgeType
import com.instacart.design.compose.molecules.specs.BadgeSpec as DesignBadgeSpec

val badgePreview = @Composable {
    // Children are placed left to right in declaration order, from the start edge, top-aligned,
    // below 128dp of top padding.
    Row(
        modifier = Modifier.padding(top = 128.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Short label with counter 1, a one-digit value.
        Badge(
            BadgeSpec(
                "Text".toTextSpec(),
                previewImage,
                DesignBadgeSpec.Counter(
                    1,
                    BadgeType.Standard,
                    true
                )
            )
        )
        // Longer label with counter 10, a two-digit value.
        Badge(
            BadgeSpec(
                "Text that is very long".toTextSpec(),
                previewImage,
                DesignBadgeSpec.Counter(
                    10,
                    BadgeType.Standard,
                    true
                )
            )
        )
        // Counter 999, a three-digit value.
        Badge(
            BadgeSpec(
                "Large Count".toTextSpec(),
                previewImage,
                DesignBadgeSpec.Counter(
                    999,
                    BadgeType.Standard,
                    true
                )
            )
        )
    }
}
