/*
 * An IDE preview entry point for this screen, wrapped in the Shopper preview theme.
 */
package com.instacart.shopper.staging.organize.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
fun StagingOrganizeItemsScaffoldPreview() {
  PreviewThemeShopper {

  }
}
