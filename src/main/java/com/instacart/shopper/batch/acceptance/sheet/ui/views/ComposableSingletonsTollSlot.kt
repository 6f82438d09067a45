package com.instacart.shopper.batch.acceptance.sheet.ui.views

import androidx.compose.runtime.Composable
import com.instacart.design.compose.foundation.ToastSpec
import com.instacart.design.compose.molecules.Toast

/**
 * Renders each toast the host shows.
 */
internal val tollSlotToastLambda: @Composable (ToastSpec) -> Unit = { spec: ToastSpec ->
  Toast(spec)
}
