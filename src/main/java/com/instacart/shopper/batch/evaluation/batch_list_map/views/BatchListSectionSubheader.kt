package com.instacart.shopper.batch.evaluation.batch_list_map.views

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.batch.evaluation.batch_list_map.state.SectionSubheader

/**
 * A section's subheader row in the batch list: its icon, when it has one, before its description.
 */
@Composable
fun BatchListSectionSubheader(subheader: SectionSubheader, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Keyline, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        subheader.icon?.let { icon ->
            IconBox(icon = icon, modifier = Modifier.padding(end = 8.dp).size(16.dp))
        }
        Text(text = subheader.description, modifier = Modifier.weight(1f), style = TextStyleSpec.BodyRegular)
    }
}
