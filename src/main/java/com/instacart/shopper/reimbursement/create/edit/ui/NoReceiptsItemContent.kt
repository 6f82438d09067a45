/*
 * Fills a lazy-list item when there are no receipts, passing a null url to ReceiptNetworkImage
 * with a "no receipts" content description.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.reimbursement.create.edit.impl.R

internal object NoReceiptsItemContent {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ReceiptNetworkImage(
            url = null,
            contentDescription = ResourceText(R.string.reimbursement_no_receipts)
        )
    }
}
