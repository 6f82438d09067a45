/*
 * Shows the content of a bottom sheet about partial replacements: a subtitle, a promotion banner,
 * an illustration and a single primary button, stacked in one centred column. The subtitle is one
 * annotated string: an emphasized lead-in and a regular-weight description, joined by a space.
 * Within this code, the button is the only thing that runs `onDismiss`, and it hides the sheet
 * before doing so.
 */
package com.instacart.shopper.picking.item.quantify

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.StylingType
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.AnnotatedStringRichText
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.pushStyleSpec
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.picking.item.quantify.impl.R
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageSpec
import com.instacart.shopper.picking.ui.components.PickingItemWarningMessageView

/**
 * Because this is a data class, two delegates are equal only when their `onDismiss` lambdas
 * compare equal, which for lambdas usually means the same instance.
 */
data class PartialReplacementSheetDelegate(
    val onDismiss: () -> Unit
) : SheetDelegate {
    /**
     * No separate dismiss-request callback is supplied, so `onDismiss` is reached here only
     * through the button's click handler.
     */
    override val onDismissRequest: (() -> Unit)? = null

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // The column fills the width, centres each child and puts `Keyline` of space between every
        // pair of children.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Keyline)
        ) {
            val goodNews = stringResource(R.string.quantify_partial_replacement_good_news)
            val description = stringResource(R.string.quantify_partial_replacement_sheet_description)
            Text(
                text = AnnotatedStringRichText(
                    buildAnnotatedString {
                        // `pushStyleSpec` returns the index of the style it opened. Popping that
                        // index in `finally` closes the span even if `append` throws, so the
                        // emphasis cannot carry over into the space or the description.
                        val emphasizedIndex = pushStyleSpec(TextStyleSpec.BodyEmphasized, StylingType.Span)
                        try {
                            append(goodNews)
                        } finally {
                            pop(emphasizedIndex)
                        }
                        // The space is appended outside both spans, so it takes only the outer
                        // `Subtitle` style.
                        append(" ")
                        // The description gets its own regular span, closed the same way, so it
                        // contrasts with the emphasized lead-in.
                        val regularIndex = pushStyleSpec(TextStyleSpec.BodyRegular, StylingType.Span)
                        try {
                            append(description)
                        } finally {
                            pop(regularIndex)
                        }
                    }
                ),
                modifier = Modifier
                    .padding(start = Keyline, end = Keyline, top = 20.dp, bottom = 4.dp),
                style = TextStyleSpec.Subtitle,
                color = ColorSpec.SystemGrayscale80.value()
            )

            // The promotion text is turned into an attributed text spec with the same grayscale
            // colour as the subtitle, on a light brand background.
            PickingItemWarningMessageView(
                spec = PickingItemWarningMessageSpec(
                    iconSlot = Icons.Like,
                    backgroundColor = ColorSpec.BrandTertiaryLight,
                    textSpec = stringResource(R.string.quantify_partial_replacement_sheet_promotion)
                        .toAttributedTextSpec(
                            color = ColorSpec.SystemGrayscale80
                        )
                ),
                modifier = Modifier.padding(horizontal = Keyline, vertical = 4.dp)
            )

            // `contentDescription` is null, so accessibility services treat the image as
            // decorative. `FillBounds` stretches it to the padded full width without keeping its
            // aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.orientation_partial_replacement),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Keyline),
                contentScale = ContentScale.FillBounds,
            )

            // The click handler calls `hideSheet` first and only then runs the caller's
            // `onDismiss`.
            Button(
                spec = ButtonSpec(
                    text = ResourceText(R.string.quantify_partial_replacement_sheet_button),
                    onClick = {
                        hideSheet()
                        onDismiss.invoke()
                    },
                    type = ButtonType.Primary
                ),
                modifier = Modifier.padding(vertical = 12.dp),
            )
        }
    }
}
