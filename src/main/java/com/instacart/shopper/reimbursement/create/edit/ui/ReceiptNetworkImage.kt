/*
 * Shows a receipt thumbnail loaded from a URL in a 40 by 40 dp ContentBox. It uses the same
 * placeholder and error specs as the local-file thumbnail.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Composable
internal fun ReceiptNetworkImage(
    url: String?,
    contentDescription: TextSpec
) {
    // url may be null. It is passed unchanged to NetworkImage, which is how the no-receipts item
    // calls it.
    ContentBox(
        content = NetworkImage(
            url = url,
            contentDescription = contentDescription,
            placeholderSpec = ReceiptPlaceholderSpec(),
            errorSpec = ReceiptPlaceholderSpec()
        ),
        modifier = Modifier.size(40.dp, 40.dp)
    )
}
