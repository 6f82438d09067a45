package com.instacart.shopper.earnings.payment.methods.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec

@Composable
fun PaymentMethodRowSamples() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Minimal row with no image, no subtitle and only action text.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                title = TextSpec.fromString("Title"),
                subtitle = null,
                actionText = TextSpec.fromString("Edit"),
                onCardTapped = {},
            ),
        )

        // Pairs a subtitle with an Edit overflow icon instead of action text.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                title = TextSpec.fromString("Title"),
                subtitle = TextSpec.fromString("Subtitle"),
                overflow = Icons.Edit,
                onCardTapped = {},
            ),
        )

        // The divider slot takes a checkbox selection row rather than a plain line; checked is a
        // constant and onChecked does nothing, so this sample only ever shows the checked state.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                imageSpec = PaymentIcons.Visa,
                title = TextSpec.fromString("Title"),
                subtitle = TextSpec.fromString("Subtitle"),
                actionText = TextSpec.fromString("Edit"),
                onCardTapped = {},
                divider = SelectionRowSpec.Checkbox {
                    leading {
                        label = label {
                            text = "Allow auto-payout"
                        }
                        checkbox = checkbox {
                            checked = true
                            onChecked = {}
                        }
                    }
                }
            ),
        )

        // Long title and subtitle with a non-English action label, and no eyebrow or selection.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                imageSpec = PaymentIcons.Mastercard,
                title = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                actionText = TextSpec.fromString("Inscribirse"),
                onCardTapped = {},
            ),
        )

        // Adds an eyebrow and a selected state to the long-text row; onSelected is a no-op lambda
        // here but null in the two rows below.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                imageSpec = PaymentIcons.Mastercard,
                title = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                actionText = TextSpec.fromString("EditEditEditEdit"),
                onCardTapped = {},
                eyebrowSpec = PaymentMethodRowSpec.EyebrowSpec(
                    "No-fee auto-payout".toTextSpec().withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyle = TextStyleSpec.BodyEmphasized,
                    ),
                    ColorSpec.SystemSuccessLight,
                ),
                selectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                    isSelected = true,
                    onSelected = {}
                ),
            ),
        )

        // Same texts and eyebrow as the row above, but an Edit overflow icon replaces the action
        // text and onSelected is null.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                imageSpec = PaymentIcons.Mastercard,
                title = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                overflow = Icons.Edit,
                onCardTapped = {},
                eyebrowSpec = PaymentMethodRowSpec.EyebrowSpec(
                    "No-fee auto-payout".toTextSpec().withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyle = TextStyleSpec.BodyEmphasized,
                    ),
                    ColorSpec.SystemSuccessLight,
                ),
                selectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                    isSelected = true,
                    onSelected = null
                ),
            ),
        )

        // Matches the row above except that action text replaces the Edit overflow icon; it
        // differs from the first eyebrow row only in its null onSelected.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                imageSpec = PaymentIcons.Mastercard,
                title = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                actionText = TextSpec.fromString("EditEditEditEdit"),
                onCardTapped = {},
                eyebrowSpec = PaymentMethodRowSpec.EyebrowSpec(
                    "No-fee auto-payout".toTextSpec().withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyle = TextStyleSpec.BodyEmphasized,
                    ),
                    ColorSpec.SystemSuccessLight,
                ),
                selectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                    isSelected = true,
                    onSelected = null
                ),
            ),
        )
    }
}
