/*
 * Shows a sample alert in the Android Studio preview: a single AlertView, built from a short text
 * and the sort icon, inside a Column that fills the available space.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec

@Preview
@Composable
internal fun AlertHolderPreview() {
    Column(modifier = Modifier.fillMaxSize()) {
        // Only text and icon are passed, so every other AlertViewSpec parameter keeps its default.
        AlertView(
            spec = AlertViewSpec(
                text = "preview test".toTextSpec(),
                icon = Icons.Sort
            )
        )
    }
}
