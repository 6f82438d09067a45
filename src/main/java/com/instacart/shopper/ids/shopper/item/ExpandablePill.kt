package com.instacart.shopper.ids.shopper.item

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.BasePill
import com.instacart.shopper.ids.compose.animation.AnimatedColumnContent

@Composable
fun ExpandablePill(
    spec: ExpandablePillSpec,
    modifier: Modifier = Modifier
) {
    // Neither the pill's selected state nor the reveal text keeps local state. Both follow
    // spec.isExpanded, so a click changes nothing until the caller passes a new spec.
    AnimatedColumnContent(
        isExpanded = spec.isExpanded,
        modifier = modifier,
        mainContent = {
            BasePill(
                selected = spec.isExpanded,
                onClick = spec.onClick,
                content = { _, contentColor ->
                    Row(
                        modifier = Modifier.padding(horizontal = Keyline, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // contentColor comes from BasePill, so the text follows the pill's
                        // selected styling.
                        Text(spec.pillText, style = TextStyleSpec.BodyEmphasized, color = contentColor)
                        // Rotating ChevronDown by 180 degrees makes it point up while expanded.
                        // The value animates between 0 and 180 instead of jumping.
                        val rotation by animateFloatAsState(
                            targetValue = if (spec.isExpanded) 180f else 0f,
                            label = "rotation",
                        )
                        IconBox(
                            image = Icons.ChevronDown,
                            modifier = Modifier
                                .size(16.dp)
                                .rotate(rotation),
                            color = contentColor
                        )
                    }
                },
            )
        },
        expandedContent = {
            Text(
                spec.revealText,
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyleSpec.AccentRegular
            )
        }
    )
}
