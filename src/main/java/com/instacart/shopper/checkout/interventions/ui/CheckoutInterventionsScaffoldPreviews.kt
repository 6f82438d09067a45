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
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

/**
 * Both slot lambdas draw the given icon with IconBox at IconSize.Large and differ only in name.
 * receiptIconSlot feeds the receipt mismatch rows, and itemIconSlot feeds the rows under the
 * free-text question.
 */
private val receiptIconSlot: @Composable BoxScope.(Icons) -> Unit = {
  IconBox(it, IconSize.Large)
}

private val itemIconSlot: @Composable BoxScope.(Icons) -> Unit = {
  IconBox(it, IconSize.Large)
}

/**
 * Preview functions are private and take no parameters, so only the preview tooling calls them.
 * Every callback in them is an empty lambda, so clicks and text edits do nothing.
 */
@InstacartDayNightPreview
@Composable
private fun ReceiptMismatchPreview() {
  // Only receiptMismatch is passed, so itemIssue takes its default. This shows the scaffold with
  // just the receipt mismatch content: a header section plus one titled section holding a single
  // icon row.
  CheckoutInterventionsScaffold(
    state = CheckoutInterventionsUiState(
      receiptMismatch = Info(
        customerPhoto = "https://via.placeholder.com/150",
        infoSection = TextSection(
          title = AttributedTextSpec(
            AttributedText(
              "Your receipt does not match what you marked found".toTextSpec(),
              ColorSpec.SystemGrayscale80,
              TextStyleSpec.Headline
            )
          ),
          footer = AttributedTextSpec(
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
            rows = listOf(
              Row(
                content = Icons.Item.asContentSlot(receiptIconSlot),
                title = AttributedTextSpec(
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
        submit = ButtonSpec(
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
 * This covers an item issue with a counter title ("Item 1 of 2"), quantity 1, and one FreeText
 * question. That question has showOptional set to true, a footer, and an icon row. The submit
 * button sets loading = false explicitly.
 */
@InstacartDayNightPreview
@Composable
private fun ItemSectionsPreview() {
  // Here itemIssue is set and receiptMismatch is left to its default, the reverse of the receipt
  // mismatch preview.
  CheckoutInterventionsScaffold(
    state = CheckoutInterventionsUiState(
      itemIssue = ItemIssue(
        title = "Item 1 of 2".toTextSpec(),
        message = MessageSpec(
          text = "You refunded this item, but receipt shows it was checked out".toTextSpec(),
          style = MessageSpec.ColorStyle.Detriment,
          icon = Icons.Issue,
          iconSize = MessageSpec.IconSize.Large,
        ),
        itemDetails = ItemDetails(
          id = 0L,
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
          quantity = 1,
          image = "https://via.placeholder.com/150"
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
            description = null,
            footer = "Learn more about how we handle found items".toAttributedTextSpec(),
            textFieldLabel = "Share any details we should know",
            textFieldText = "",
            showOptional = true,
            rows = listOf(
              Row(
                content = Icons.Item.asContentSlot(itemIconSlot),
                title = AttributedTextSpec(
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
        submit = ButtonSpec(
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
 * This differs from ItemSectionsPreview by using a null title, a null quantity and a SingleSelect
 * question instead of FreeText, so the absent-value paths get exercised.
 */
@InstacartDayNightPreview
@Composable
private fun ItemIssuePreview() {
  // Option "3" is the only selected option and the only one with a followUpQuestion. That
  // follow-up is a FreeText with null title, description and footer, no rows, and showOptional
  // false. The "(Optional)" hint sits in the label text instead.
  CheckoutInterventionsScaffold(
    state = CheckoutInterventionsUiState(
      itemIssue = ItemIssue(
        title = null,
        message = MessageSpec(
          text = "You refunded this item, but receipt shows it was checked out".toTextSpec(),
          style = MessageSpec.ColorStyle.Detriment,
          icon = Icons.Issue,
          iconSize = MessageSpec.IconSize.Large,
        ),
        itemDetails = ItemDetails(
          id = 0L,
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
          quantity = null,
          image = "https://via.placeholder.com/150"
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
            description = AttributedTextSpec(
              AttributedText(
                "We'll use your response to adjust Alex R.'s total, if needed.".toTextSpec(),
                ColorSpec.SystemGrayscale80,
                TextStyleSpec.BodyRegular
              )
            ),
            options = listOf(
              Option(
                id = "1",
                text = AttributedTextSpec(
                  AttributedText(
                    "I found it after I marked refund".toTextSpec(),
                    ColorSpec.SystemGrayscale99,
                    TextStyleSpec.BodyRegular
                  )
                ),
                isSelected = false,
                onClick = {},
                followUpQuestion = null
              ),
              Option(
                id = "2",
                text = AttributedTextSpec(
                  AttributedText(
                    "Customer requested refund, but I forgot to remove it".toTextSpec(),
                    ColorSpec.SystemGrayscale99,
                    TextStyleSpec.BodyRegular
                  )
                ),
                isSelected = false,
                onClick = {},
                followUpQuestion = null
              ),
              Option(
                id = "3",
                text = AttributedTextSpec(
                  AttributedText(
                    "Other".toTextSpec(),
                    ColorSpec.SystemGrayscale99,
                    TextStyleSpec.BodyRegular
                  )
                ),
                isSelected = true,
                onClick = {},
                followUpQuestion = Question.FreeText(
                  title = null,
                  description = null,
                  footer = null,
                  textFieldLabel = "Share more details(Optional)",
                  textFieldText = "",
                  showOptional = false,
                  rows = emptyList(),
                  onValueChange = {}
                )
              )
            )
          )
        ),
        submit = ButtonSpec(
          text = "Submit".toTextSpec(),
          onClick = {},
          type = ButtonType.Primary
        )
      )
    ),
    topNavViewState = TopNavViewState()
  )
}
