/*
 * Renders seven PaymentMethodRow variants stacked top-down and start-aligned in one Column. Each
 * row is built through rowSpec with the same id and no-op click handlers, so the composable only
 * displays fixed states and never changes them. The rows step through combinations of the optional
 * rowSpec inputs: a trailing action text or an icon, a subtitle or none, a payment icon slot, a
 * nested checkbox selection row, an eyebrow, and a row selection spec whose onSelect is either a
 * lambda or null. Long titles, subtitles and action labels show how the row lays out text likely
 * to exceed one line.
 */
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

/**
 * Takes no parameters and holds no state; every value below is a literal or an empty lambda.
 */
@Composable
fun PaymentMethodRowSamples() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Minimal row with a title and action text only; subtitle is passed explicitly as null and
        // no icon slot is given.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                text = TextSpec.fromString("Title"),
                subtitle = null,
                action = TextSpec.fromString("Edit"),
                onClickAction = {},
            ),
        )

        // Replaces the action text with an Icons.Edit icon and adds a subtitle, for comparison
        // with the row above.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                text = TextSpec.fromString("Title"),
                subtitle = TextSpec.fromString("Subtitle"),
                icon = Icons.Edit,
                onClickAction = {},
            ),
        )

        // The subsection selection slot takes a checkbox selection row; checked is a
        // constant and onChecked does nothing, so this sample only ever shows the checked state.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                iconSlot = PaymentIcons.Visa,
                text = TextSpec.fromString("Title"),
                subtitle = TextSpec.fromString("Subtitle"),
                action = TextSpec.fromString("Edit"),
                onClickAction = {},
                subsectionSelectionSpec = SelectionRowSpec.Checkbox {
                    // The label and checkbox builders are nested inside the leading block of the
                    // checkbox selection spec.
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

        // A repeated title, a long subtitle and a longer non-English action label test wrapping
        // alongside a Mastercard icon slot.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                iconSlot = PaymentIcons.Mastercard,
                text = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                action = TextSpec.fromString("Inscribirse"),
                onClickAction = {},
            ),
        )

        // Adds an eyebrow whose text is styled BodyEmphasized in SystemSuccessDark, with
        // SystemSuccessLight as the spec's second argument, plus a selected row with a non-null
        // onSelect.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                iconSlot = PaymentIcons.Mastercard,
                text = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                action = TextSpec.fromString("EditEditEditEdit"),
                onClickAction = {},
                eyebrow = PaymentMethodRowSpec.EyebrowSpec(
                    "No-fee auto-payout".toTextSpec().withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyleSpec = TextStyleSpec.BodyEmphasized,
                    ),
                    ColorSpec.SystemSuccessLight,
                ),
                rowSelectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                    isSelected = true,
                    onSelect = {}
                ),
            ),
        )

        // Same eyebrow and selected state as the row above, but onSelect is null and an edit icon
        // takes the place of the action text.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                iconSlot = PaymentIcons.Mastercard,
                text = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                icon = Icons.Edit,
                onClickAction = {},
                eyebrow = PaymentMethodRowSpec.EyebrowSpec(
                    "No-fee auto-payout".toTextSpec().withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyleSpec = TextStyleSpec.BodyEmphasized,
                    ),
                    ColorSpec.SystemSuccessLight,
                ),
                rowSelectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                    isSelected = true,
                    onSelect = null
                ),
            ),
        )

        // Matches the first eyebrow row except that onSelect is null, so it shows a selected row
        // with an action label but no select handler.
        PaymentMethodRow(
            rowSpec(
                id = "id",
                iconSlot = PaymentIcons.Mastercard,
                text = TextSpec.fromString("Very long title that should Very long title that should"),
                subtitle = TextSpec.fromString("Subtitle SubtitleSubtitle SubtitleSubtitle SubtitleSubtitleSubtitle v"),
                action = TextSpec.fromString("EditEditEditEdit"),
                onClickAction = {},
                eyebrow = PaymentMethodRowSpec.EyebrowSpec(
                    "No-fee auto-payout".toTextSpec().withAttributes(
                        color = ColorSpec.SystemSuccessDark,
                        textStyleSpec = TextStyleSpec.BodyEmphasized,
                    ),
                    ColorSpec.SystemSuccessLight,
                ),
                rowSelectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                    isSelected = true,
                    onSelect = null
                ),
            ),
        )
    }
}
