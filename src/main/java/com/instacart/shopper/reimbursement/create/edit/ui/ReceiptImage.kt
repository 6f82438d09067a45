/*
 * Wraps BitmapImage in a ContentBox to show a tappable 40 by 40 dp receipt thumbnail from a local
 * file, with the shared receipt placeholder and error specs.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.TextSpec
import java.io.File

@Composable
internal fun ReimbursementBitmapImage(
    file: File,
    contentDescription: TextSpec,
    onClick: () -> Unit
) {
    // The box uses the same 40 by 40 dp size as the inner image, so the slot and its content
    // match.
    ContentBox(
        content = BitmapImage(
            file = file,
            contentDescription = contentDescription,
            placeholderSpec = ReceiptPlaceholderSpec(),
            errorSpec = ReceiptPlaceholderSpec(),
            onClick = onClick
        ),
        modifier = Modifier.size(40.dp, 40.dp)
    )
}
