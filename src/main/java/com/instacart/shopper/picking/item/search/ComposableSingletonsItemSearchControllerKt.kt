/*
 * Holds four composable lambdas as @JvmField properties of a single object, so callers share one
 * instance of each instead of building new lambdas.
 */
package com.instacart.shopper.picking.item.search

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec

// Shared composable lambdas used by the item search screen.
object ComposableSingletonsItemSearchControllerKt {
  /**
   * Renders the given EmptyStateSpec with EmptyState; lambdaNegative63883631 does the same.
   */
  @JvmField
  val lambda1609693447: @Composable (EmptyStateSpec) -> Unit = { spec ->
    EmptyState(spec)
  }

  /**
   * Renders a button from its spec with 6 dp of vertical padding.
   */
  @JvmField
  val lambda790806046: @Composable (ButtonSpec) -> Unit = { spec ->
    Button(spec, Modifier.padding(vertical = 6.dp))
  }

  /**
   * Ignores its Unit argument and draws only a section divider.
   */
  @JvmField
  val lambda1848992097: @Composable (Unit) -> Unit = {
    SectionDivider()
  }

  @JvmField
  val lambdaNegative63883631: @Composable (EmptyStateSpec) -> Unit = { spec ->
    EmptyState(spec)
  }
}
