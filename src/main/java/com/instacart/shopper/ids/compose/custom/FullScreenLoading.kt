/*
 * Shows a loading spinner, with an optional label, either filling the screen or sized by a
 * caller's modifier.
 */
package com.instacart.shopper.ids.compose.custom

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.LoadingSpinner

@Composable
fun FullScreenLoading(label: TextSpec? = null) {
    GenericLoading(modifier = Modifier.fillMaxSize(), label = label)
}

@Composable
fun GenericLoading(modifier: Modifier = Modifier, label: TextSpec? = null) {
    LoadingSpinner(
        modifier = modifier
            .testTag("loading-tag"),
        spec = label
    )
}
