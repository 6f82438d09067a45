package com.instacart.design.compose.atoms.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.Loader

/**
 * Loading dots in the regular size, centred across the width.
 */
@Composable
fun LoadingDots(modifier: Modifier = Modifier) {
    Loader(show = true, modifier = modifier)
}
