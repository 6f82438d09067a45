package com.instacart.shopper.checkout.interventions.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.asContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.checkout.bypass.ui.CombinedPreviews
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Composable icon slot with a BoxScope receiver that draws whatever Icons value it is handed
 * inside an IconBox at IconSize.Large. ReceiptMismatchPreview binds it to Icons.Item through
 * asContentSlot for the single instruction row of its intro section. Its body matches itemIconSlot
 * line for line, but because the two are separate vals, editing this one changes only the receipt
 * mismatch preview.
 */
private val receiptIconSlot: @Composable BoxScope.(Icons) -> Unit = {
  IconBox(it, IconSize.Large)
}

/**
 * Same Large IconBox slot as receiptIconSlot, used only for the instruction row inside the
 * FreeText question of ItemSectionsPreview. ItemIssuePreview never reaches it, since its only rows
 * list is the emptyList() on the subQuestion. Changing the icon size here leaves the receipt
 * preview untouched.
 */
private val itemIconSlot: @Composable BoxScope.(Icons) -> Unit = {
  IconBox(it, IconSize.Large)
}

/**
 * Text styles follow a fixed ladder across the intro. The header title uses Headline and the
 * header subtitle BodyRegular. The section title and its row text both use BodyEmphasized, all in
 * SystemGrayscale80. The header is a TextSection (title plus subtitle). Each entry in sections is
 * a Section whose instructions list holds Row values pairing an icon slot with attributed text, so
 * another bullet means appending one more Row to that list. The Submit ButtonSpec sets only text,
 * onClick and type, leaving loading to ButtonSpec's own default, whereas ItemSectionsPreview
 * passes loading = false explicitly.
 */
@CombinedPreviews
@Composable
private fun ReceiptMismatchPreview() {
  // Only intro (the receipt mismatch) is passed, so itemIssue takes its default. This shows the scaffold with
  // just the receipt mismatch content: a header section plus one titled section holding a single
  // icon row.
  CheckoutInterventionsScaffold(
    viewState = CheckoutInterventionsUiState(
      isLoading = false,
      intro = Info(
        imageUrl = "https://via.placeholder.com/150",
        header = TextSection(
          title = AttributedTextSpec(
            AttributedText(
              "Your receipt does not match what you marked found".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.Headline
            )
          ),
          subtitle = AttributedTextSpec(
            AttributedText(
              "We’ll review the receipt to make sure all items match the order.".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.BodyRegular
            )
          )
        ),
        sections = listOf(
          Section(
            title = AttributedTextSpec(
              AttributedText(
                "Your input will help:".toTextSpec(),
                ColorSpec.SystemGrayscale80,
                TextStyleSpec.BodyEmphasized
              )
            ),
            instructions = listOf(
              Row(
                icon = Icons.Item.asContentSlot(receiptIconSlot),
                text = AttributedTextSpec(
                  AttributedText(
                    "Instacart charge customers  correctly".toTextSpec(),
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.BodyEmphasized
                  )
                )
              )
            )
          )
        ),
        button = ButtonSpec(
          text = "Submit".toTextSpec(),
          onClick = {},
          type = ButtonType.Primary
        )
      )
    ),
    topNavViewState = TopNavViewState()
  )
}

/**
 * This covers an item issue with a counter title ("Item 1 of 2") and one FreeText
 * question. That question has a footer and an icon row. The submit
 * button sets loading = false explicitly.
 */
@CombinedPreviews
@Composable
private fun ItemSectionsPreview() {
  // Here itemIssue is set and intro is left to its default, the reverse of the receipt
  // mismatch preview.
  CheckoutInterventionsScaffold(
    viewState = CheckoutInterventionsUiState(
      isLoading = false,
      itemIssue = ItemIssue(
        topNavigationTitle = "Item 1 of 2".toTextSpec(),
        itemIssueMessage = MessageSpec(
          message = "You refunded this item, but receipt shows it was checked out".toTextSpec(),
          colorStyle = MessageSpec.ColorStyle.Detriment,
          icon = Icons.Issue,
          iconSize = MessageSpec.IconSize.Large,
        ),
        itemDetails = ItemDetails(
          itemId = 0L,
          title = AttributedTextSpec(
            AttributedText(
              "Califia® Organic Extra Creamy Almond Milk".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.Headline
            )
          ),
          subtitle = AttributedTextSpec(
            AttributedText(
              "0.5 gal • $5.99 each".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.BodyRegular
            )
          ),
          batchRank = null,
          imageUrl = "https://via.placeholder.com/150"
        ),
        questions = listOf(
          Question.FreeText(
            title = AttributedTextSpec(
              AttributedText(
                "Don’t worry, we update the item to found. No further action required".toTextSpec(),
                ColorSpec.SystemGrayscale80,
                TextStyleSpec.Headline
              )
            ),
            subtitle = null,
            footer = "Learn more about how we handle found items".toAttributedTextSpec(),
            hint = "Share any details we should know",
            value = "",
            multiline = false,
            instructions = listOf(
              Row(
                icon = Icons.Item.asContentSlot(itemIconSlot),
                text = AttributedTextSpec(
                  AttributedText(
                    "Instacart charge customers  correctly".toTextSpec(),
                    ColorSpec.SystemGrayscale80,
                    TextStyleSpec.BodyEmphasized
                  )
                )
              )
            ),
            onValueChange = {}
          )
        ),
        primaryButton = ButtonSpec(
          text = "Submit".toTextSpec(),
          onClick = {},
          loading = false,
          type = ButtonType.Primary
        )
      )
    ),
    topNavViewState = TopNavViewState()
  )
}

/**
 * This differs from ItemSectionsPreview by using a null title and a SingleSelect
 * question instead of FreeText, so the absent-value paths get exercised.
 */
@CombinedPreviews
@Composable
private fun ItemIssuePreview() {
  // Option "3" is the only selected option and the only one with a subQuestion. That
  // follow-up is a FreeText with null title, subtitle and footer and no rows. The "(Optional)"
  // note sits in the hint text.
  CheckoutInterventionsScaffold(
    viewState = CheckoutInterventionsUiState(
      isLoading = false,
      itemIssue = ItemIssue(
        topNavigationTitle = null,
        itemIssueMessage = MessageSpec(
          message = "You refunded this item, but receipt shows it was checked out".toTextSpec(),
          colorStyle = MessageSpec.ColorStyle.Detriment,
          icon = Icons.Issue,
          iconSize = MessageSpec.IconSize.Large,
        ),
        itemDetails = ItemDetails(
          itemId = 0L,
          title = AttributedTextSpec(
            AttributedText(
              "Califia® Organic Extra Creamy Almond Milk".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.Headline
            )
          ),
          subtitle = AttributedTextSpec(
            AttributedText(
              "0.5 gal • $5.99 each".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.BodyRegular
            )
          ),
          batchRank = null,
          imageUrl = "https://via.placeholder.com/150"
        ),
        questions = listOf(
          Question.SingleSelect(
            title = AttributedTextSpec(
              AttributedText(
                "What happened?".toTextSpec(),
                ColorSpec.SystemGrayscale80,
                TextStyleSpec.Headline
              )
            ),
            subtitle = AttributedTextSpec(
              AttributedText(
                "We'll use your response to adjust Alex R.'s total, if needed.".toTextSpec(),
                ColorSpec.SystemGrayscale80,
                TextStyleSpec.BodyRegular
              )
            ),
            options = listOf(
              Option(
                reasonTypeId = "1",
                text = AttributedTextSpec(
                  AttributedText(
                    "I found it after I marked refund".toTextSpec(),
                    ColorSpec.SystemGrayscale99,
                    TextStyleSpec.BodyRegular
                  )
                ),
                selected = false,
                onSelect = {},
                subQuestion = null
              ),
              Option(
                reasonTypeId = "2",
                text = AttributedTextSpec(
                  AttributedText(
                    "Customer requested refund, but I forgot to remove it".toTextSpec(),
                    ColorSpec.SystemGrayscale99,
                    TextStyleSpec.BodyRegular
                  )
                ),
                selected = false,
                onSelect = {},
                subQuestion = null
              ),
              Option(
                reasonTypeId = "3",
                text = AttributedTextSpec(
                  AttributedText(
                    "Other".toTextSpec(),
                    ColorSpec.SystemGrayscale99,
                    TextStyleSpec.BodyRegular
                  )
                ),
                selected = true,
                onSelect = {},
                subQuestion = Question.FreeText(
                  title = null,
                  subtitle = null,
                  footer = null,
                  hint = "Share more details(Optional)",
                  value = "",
                  multiline = false,
                  instructions = emptyList(),
                  onValueChange = {}
                )
              )
            )
          )
        ),
        primaryButton = ButtonSpec(
          text = "Submit".toTextSpec(),
          onClick = {},
          type = ButtonType.Primary
        )
      )
    ),
    topNavViewState = TopNavViewState()
  )
}
