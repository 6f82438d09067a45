/*
 * Draws a 16dp-high, circle-shaped loading placeholder that accessibility services announce with a
 * localized content description; the caller's modifier comes first and supplies any width.
 */
package com.instacart.design.compose.molecules.rows.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.placeholders.loading

@Composable
internal fun RowLoadingLabel(modifier: Modifier) {
  val label = stringResource(id = R.string.cp_row_loading_label)
  // Keyed on the resolved string, so the semantics lambda is reused across recompositions and
  // rebuilt only when that text changes, such as after a locale switch.
  val semantics: SemanticsPropertyReceiver.() -> Unit = remember(label) { { contentDescription = label } }
  Box(
    modifier = modifier
      .semantics(properties = semantics)
      .loading(shape = CircleShape)
      .height(16.dp)
  )
}
