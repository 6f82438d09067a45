/*
 * Screen state that starts in loading with no text, item or error; the view model below replaces
 * fields as each result arrives.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.data.orderitem.ISItem

data class WrongItemState(
    val isLoading: Boolean = true,
    val descriptionText: TextSpec? = null,
    val batchRank: Int = 0,
    val item: ISItem? = null,
    val errorSpec: ErrorContentSpec? = null
)
