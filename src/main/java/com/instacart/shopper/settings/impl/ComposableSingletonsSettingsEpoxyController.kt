/*
 * Holds ready-made composable lambdas that draw design-system settings pieces: a section title,
 * rows and a divider. Each lambda is a val on a single object, so every caller that reads the same
 * field shares one lambda instance instead of building a new one per use. Four of the fields have
 * the identical body, passing a DsRowSpec straight to DsRow, and differ only in name.
 */
package com.instacart.shopper.settings.impl

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Suppress("FunctionName")
object `ComposableSingletons$SettingsEpoxyControllerKt` {
  @JvmField
  val `lambda$1378972751`: @Composable (SectionTitleSpec) -> Unit =
      @Composable { it: SectionTitleSpec ->
        SectionTitle(it)
      }


  @JvmField
  val `lambda$1200741109`: @Composable (DsRowSpec) -> Unit = @Composable { it: DsRowSpec ->
    DsRow(it)
  }


  /**
   * The Unit argument is ignored, so this lambda always draws the same SectionDivider.
   */
  @JvmField
  val `lambda$1969308476`: @Composable (Unit) -> Unit = @Composable { SectionDivider() }


  @JvmField
  val `lambda$332843436`: @Composable (DsRowSpec) -> Unit = @Composable { it: DsRowSpec ->
    DsRow(it)
  }


  @JvmField
  val `lambda$410964525`: @Composable (DsRowSpec) -> Unit = @Composable { it: DsRowSpec ->
    DsRow(it)
  }


  @JvmField
  val `lambda$489085614`: @Composable (DsRowSpec) -> Unit = @Composable { it: DsRowSpec ->
    DsRow(it)
  }
}
