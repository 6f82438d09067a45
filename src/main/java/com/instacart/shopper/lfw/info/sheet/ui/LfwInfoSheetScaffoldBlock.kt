/*
 * Composable block that takes a Content state and draws the matching info sheet body.
 */
package com.instacart.shopper.lfw.info.sheet.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

class LfwInfoSheetScaffoldBlock {
  @Composable
  operator fun invoke(
    scope: AnimatedVisibilityScope,
    content: Content
  ) {
    // The else branch covers Loading and Error, so both show a blank page.
    when (content) {
      is Content.HelpContentRender -> HelpContent(content)
      else -> BlankPage()
    }
  }
}
