package com.instacart.shopper.batch.evaluation.batch_list_map.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * A section's title row in the batch list; a collapsible section carries the icon of its collapse
 * state and the click that toggles it.
 */
data class BatchListSectionTitleSpec(
    val title: RichTextSpec,
    val iconSlot: IconSlot?,
    val onClick: (() -> Unit)?,
)

@Composable
fun BatchListSectionTitle(spec: BatchListSectionTitleSpec, modifier: Modifier = Modifier) {
    val rowModifier = modifier
        .fillMaxWidth()
        .let { mod -> spec.onClick?.let { click -> mod.clickable { click() } } ?: mod }
        .padding(horizontal = Keyline, vertical = 12.dp)
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = spec.title,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.Title
        )
        spec.iconSlot?.let { icon ->
            IconBox(icon = icon, modifier = Modifier.size(24.dp))
        }
    }
}
