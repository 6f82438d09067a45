/*
 * Shows a loading indicator centered in a full-width box whose height comes from a dimension
 * resource, plus a preview that wraps it in the shopper preview theme.
 */
package com.instacart.shopper.lfw.dashboard.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.custom.GenericLoading
import com.instacart.shopper.lfw.R

@Composable
fun LoadingContent(modifier: Modifier = Modifier) {
  Box(
    modifier
      .fillMaxWidth()
      .height(dimensionResource(R.dimen.lfw_loading_error_view_height)),
    contentAlignment = Alignment.TopStart
  ) {
    // Aligning this child to Center overrides the box's TopStart default, which would otherwise
    // pin the indicator to the corner.
    GenericLoading(modifier = Modifier.align(Alignment.Center))
  }
}

@Preview(showBackground = true)
@Composable
fun PreviewLoadingContent() {
  PreviewThemeShopper {
    LoadingContent()
  }
}
