package com.instacart.design.compose.atoms

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.specs.FillerSpec

/**
 * Empty space that stretches as [spec] says; its other size comes from [modifier].
 */
@Composable
fun Filler(modifier: Modifier = Modifier, spec: FillerSpec) {
    Box(
        when (spec) {
            FillerSpec.W -> modifier.fillMaxWidth()
        }
    )
}
