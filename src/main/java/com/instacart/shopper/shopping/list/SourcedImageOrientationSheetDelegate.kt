/*
 * Describes a bottom sheet that teaches shoppers about sourced images, drawing a drag handle, a
 * title, one of two body texts and a single acknowledgement button. The caller supplies the button
 * action, the flag that picks the body text and the dismiss callback, and the sheet host calls
 * SheetContent with a hideSheet function. Because this is a data class whose uuid defaults to a
 * fresh random value, two delegates built with the same callbacks and flag still compare unequal.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.sheet.DragHandle
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.shopping.list.impl.R
import java.util.UUID

/**
 * Only primaryAction is wired to the button here; onDismissRequest is exposed to the SheetDelegate
 * host and is never called from this content.
 */
data class SourcedImageOrientationSheetDelegate(
        val primaryAction: () -> Unit,
        val showCompensationEducation: Boolean,
        val uuid: String = UUID.randomUUID().toString(),
        override val onDismissRequest: (() -> Unit)?
) : SheetDelegate {

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {
        // The outer column centers its children horizontally and adds no padding, so the
        // full-width button below spans the whole sheet width rather than the Keyline-inset area.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The inner column insets the handle and texts by Keyline on both sides and
            // left-aligns them.
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                    horizontal = Keyline,
                                    vertical = 0.dp
                            )
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                DragHandle(
                        modifier = Modifier.padding(bottom = 8.dp)
                )
                Text(
                        text = ResourceText(R.string.sourced_images_education_title),
                        style = TextStyleSpec.Title,
                        modifier = Modifier.fillMaxWidth()
                )
                Spacer(
                        modifier = Modifier.height(8.dp)
                )
                // The body text is picked from two string resources: true uses the compensation
                // variant and false the plain one. It is indented a further 6dp past the Keyline
                // inset.
                Text(
                        text = SpannedRichTextRes(
                                if (showCompensationEducation)
                                    R.string.sourced_images_education_description_with_compensation
                                else
                                    R.string.sourced_images_education_description
                        ),
                        style = TextStyleSpec.BodyRegular,
                        modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 6.dp)
                )
                Spacer(
                        modifier = Modifier.height(8.dp)
                )
            }

            // Clicking hides the sheet first and then runs primaryAction, so the action is invoked
            // after hideSheet has been called.
            Button(
                    spec = ButtonSpec(
                            text = ResourceText(R.string.is_got_it),
                            onClick = {
                                hideSheet()
                                primaryAction()
                            },
                            type = ButtonType.Secondary
                    ),
                    fullWidth = true
            )
        }
    }
}
