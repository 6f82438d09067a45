/*
 * Keeps reusable composable lambdas for the bag preparation intro: three instruction rows, each
 * pairing a title and a content string resource with a drawable through InstructionsRow, a section
 * divider, and a preview that fills a LazyColumn. Because they live in an object, each lambda is
 * built once and reused.
 */
package com.instacart.shopper.picking.bag.preparation.intro

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.shopper.picking.bag.preparation.intro.impl.R

internal object `ComposableSingletons$LegacyBagPreparationIntroScaffoldKt` {
  @JvmField
  val temperatureInstructionRow: @Composable LazyItemScope.() -> Unit = {
    InstructionsRow(
      ResourceText(R.string.bag_prep_instruction_temperature_title),
      ResourceText(R.string.bag_prep_instruction_temperature_content),
      R.drawable.instruction_bag_temp,
    )
  }

  @JvmField
  val printLabelsInstructionRow: @Composable LazyItemScope.() -> Unit = {
    InstructionsRow(
      ResourceText(R.string.bag_prep_instruction_print_label_title),
      ResourceText(R.string.bag_prep_instruction_print_label_content),
      R.drawable.instruction_print_labels,
    )
  }

  @JvmField
  val placeLabelsInstructionRow: @Composable LazyItemScope.() -> Unit = {
    InstructionsRow(
      ResourceText(R.string.bag_prep_instruction_place_label_title),
      ResourceText(R.string.bag_prep_instruction_place_label_content),
      R.drawable.instruction_place_labels,
    )
  }

  /**
   * The LazyItemScope receiver lets it be passed as item content in a LazyColumn, though it uses
   * nothing from that scope.
   */
  @JvmField
  val sectionDivider: @Composable LazyItemScope.() -> Unit = {
    SectionDivider()
  }

  // Lists the instructions with events ignored
  @JvmField
  val instructionsPreview: @Composable () -> Unit = {
    LazyColumn {
      bagPreparationInstructions(true) {}
    }
  }
}
