package com.instacart.shopper.batch.evaluation.batch_list_map.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

/**
 * A section's description row in the batch list, under its title.
 */
@Composable
fun BatchListSectionDescription(description: RichTextSpec, modifier: Modifier = Modifier) {
    Text(
        text = description,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Keyline, end = Keyline, bottom = 8.dp),
        style = TextStyleSpec.BodyRegular
    )
}
