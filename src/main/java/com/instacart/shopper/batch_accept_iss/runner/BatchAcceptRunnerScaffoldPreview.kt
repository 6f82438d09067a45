package com.instacart.shopper.batch_accept_iss.runner

import androidx.compose.runtime.Composable

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

/**
 * Renders only the shopper preview theme with no content inside.
 */
@Composable
private fun BatchAcceptRunnerScaffoldPreview() {
    PreviewThemeShopper {

    }
}
