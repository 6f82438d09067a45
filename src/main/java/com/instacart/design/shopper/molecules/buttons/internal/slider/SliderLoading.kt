/*
 * Shows the slider's loading state as regular-size loading dots in SystemGrayscale00, placed by
 * the caller's modifier; SliderImpl uses it in place of the thumb while the spec is loading.
 */
package com.instacart.design.shopper.molecules.buttons.internal.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.foundation.loading.LoadingDots
import com.instacart.design.compose.foundation.loading.spec.LoadingDotsSpec

@Composable
public fun SliderLoading(modifier: Modifier) {
    LoadingDots(
        color = SystemGrayscale00,
        modifier = modifier,
        size = LoadingDotsSpec.Size.Regular,
    )
}
