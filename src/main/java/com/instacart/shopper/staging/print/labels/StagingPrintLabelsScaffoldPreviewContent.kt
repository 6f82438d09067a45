/*
 * Builds a Compose preview of the print-labels scaffold from fixed sample text, a barcode spec,
 * two design-system rows and a countdown sheet. Styled text fragments are first joined into
 * composite text specs. Those specs are wrapped into rows through RowBuilder or into large content
 * rows from the test data helper. All the pieces are then passed by position into
 * StagingPrintLabelsState.UIState, along with a default TopNavViewState. The callbacks given here
 * are empty lambdas, so taps in the preview do nothing.
 */
package com.instacart.shopper.staging.print.labels

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.design.shopper.atoms.icons.IdentifierIcons
import com.instacart.shopper.bag.staging.core.BagStagingDelayedEffectSheetSpec
import com.instacart.shopper.bag.staging.core.BagStagingNavigationText
import com.instacart.shopper.bag.staging.core.BagStagingSheetButton
import com.instacart.shopper.bag.staging.core.CountdownInformationSheetDelegate
import com.instacart.shopper.bag.staging.core.toBagStagingScreen
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState
import instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.Screen

// Renders the print labels screen with fake data.
@Preview(showBackground = true)
@Composable
private fun StagingPrintLabelsScaffoldPreviewContent() {
  // These two styles are reused so that each composite text mixes regular and emphasized
  // fragments.
  val bodyRegular = TextStyleSpec.BodyRegular
  val bodyEmphasized = TextStyleSpec.BodyEmphasized
  // The fragments are joined in list order, so the trailing space in the first one is what
  // separates the two sentences.
  val instructions = CompositeTextSpec(
      CompositeText(
          listOf(
              AttributedText(
                  text = "Locate a label printer and scan the QR code to print labels. ".toTextSpec(),
                  style = bodyRegular,
              ),
              AttributedText(
                  text = "Place a label on each bag or unbagged item.".toTextSpec(),
                  style = bodyEmphasized,
              ),
          )
      )
  )
  // The emphasized total comes first and the regular breakdown follows it; 2 + 1 + 1 adds up to
  // the 4 labels.
  val labelCount = CompositeTextSpec(
      CompositeText(
          listOf(
              AttributedText(
                  text = "4 labels ".toTextSpec(),
                  style = bodyEmphasized,
              ),
              AttributedText(
                  text = "(2 shelf, 1 fridge, 1 freezer)".toTextSpec(),
                  style = bodyRegular,
              ),
          )
      )
  )
  Screen.SCREEN_COUNT_BAGS_AND_ITEMS.toBagStagingScreen()
  listOf(5678L)
  // The explicit type fixes all four type parameters of AttributedText, including the nullable
  // OnClick, so the later copy can put a non-null handler in its place.
  val reportPrinterIssueTexts: List<AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick?>> = listOf(
      AttributedText(
          text = "Report printer issue".toTextSpec(),
          color = ColorSpec.SystemSuccessRegular,
      )
  )
  reportPrinterIssueTexts.any { it.onClick != null }
  // No style is given to this single fragment, so it keeps AttributedText's default styling.
  val additionalNote = CompositeTextSpec(
      CompositeText(
          listOf(
              AttributedText(
                  text = "If you need more labels, go back and reprint. Discard all old labels.".toTextSpec(),
              )
          )
      )
  )
  Screen.SCREEN_PREPARE_BAGS.toBagStagingScreen()
  listOf(5678L)
  // The sheet spec is built by position. Its button is later swapped, through copy, for one with
  // an empty onDismiss before the spec reaches the delegate.
  val sheetSpec = BagStagingDelayedEffectSheetSpec(
      3,
      "The new labels should completely cover the old ones. Throw away any unused old labels.",
      "Make sure to replace all 4 previously applied labels",
      "https://example.com/image.jpg",
      BagStagingSheetButton("Confirm".toTextSpec(), false) {},
  )
  listOf(5678L)
  // Each report-issue fragment is copied with an empty OnClick, so the row's label holds clickable
  // text instead of the plain fragments kept in reportPrinterIssueTexts.
  val reportPrinterIssueRow = RowBuilder(bodyEmphasized, bodyRegular, bodyRegular).apply {
    leading(
        label(
            CompositeTextSpec(
                CompositeText(
                    reportPrinterIssueTexts.map { it.copy(onClick = AttributedText.OnClick {}) }
                )
            )
        )
    )
  }.build("")
  val additionalNoteRow = RowBuilder(bodyRegular, bodyRegular, bodyRegular).apply {
    // The note label sits next to the Insight icon as the row's leading option.
    leading(label(additionalNote), DsRowSpec.LeadingOption.Icon(Icons.Insight, null))
  }.build("")
  // UIState takes its values by position, so this order has to match its constructor. The
  // instruction row is built without an icon, while the label-count row shows the scan icon.
  StagingPrintLabelsScaffold(
      StagingPrintLabelsState.UIState(
          false,
          null,
          IdentifierIcons.A,
          "Print and apply labels".toTextSpec(),
          StagingPrintLabelsTestData.createLargeContentRow(instructions, null),
          StagingPrintLabelsTestData.createLargeContentRow(labelCount, Icons.Scan),
          BagStagingNavigationText("Change number of labels") {},
          BarcodeImageSpec("AZTEC:123456789012345678;TEST1234?*", null, BarcodeEncoding.AZTEC, null),
          reportPrinterIssueRow,
          additionalNoteRow,
          ButtonSpec(
              text = "Next".toTextSpec(),
              onClick = {},
              type = ButtonType.Primary,
          ),
          CountdownInformationSheetDelegate(
              sheetSpec.copy(button = sheetSpec.button.copy(onDismiss = {}))
          ),
          {},
      ),
      TopNavViewState(),
  )
}
