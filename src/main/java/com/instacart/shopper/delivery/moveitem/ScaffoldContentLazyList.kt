/*
 * Builds the lazy-list content for one move-item step by choosing the misplaced entry for the
 * current 1-based step and adding its rows in a fixed order: a step row when several items exist,
 * three item rows, an optional size subtitle, a divider, and the wrong-versus-correct customer
 * details. The returned lambda adds nothing when the step is out of range.
 */
package com.instacart.shopper.delivery.moveitem

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyListScope
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText

internal fun scaffoldContentLazyList(vs: MoveItemState, resources: Resources): LazyListScope.() -> Unit = content@{
    // currentStep counts from 1, so step 3 of three items reads index 2; step 0 or a step past the
    // end gives null and an empty list.
    val misplaced = vs.misplacedItems.getOrNull(vs.currentStep - 1) ?: return@content

    // A single misplaced item gets no step row.
    if (vs.misplacedItems.size > 1) {
        item {
            moveItemScaffoldItem1(vs = vs)
        }
    }

    item {
        moveItemScaffoldItem2(misplaced = misplaced)
    }

    val finalItem = misplaced.finalItem
    item {
        moveItemScaffoldItem3(finalItem = finalItem)
    }

    item {
        moveItemScaffoldItem4(misplaced = misplaced, resources = resources)
    }

    // subtitle: variable items show their size as is, normal items without the "~ " prefix
    val isNormalItem = !finalItem.isUserAdded &&
        !finalItem.isShopperAdded &&
        finalItem.isNormal()
    // Any other item gets no subtitle; for example "~ 1 lb" becomes "1 lb" on a normal item.
    val itemSize: String? = finalItem.displaySize?.let { size ->
        if (finalItem.isVariableItem()) {
            size
        } else {
            null
        }
    } ?: if (isNormalItem) {
        finalItem.displaySize?.replace("~ ", "")
    } else {
        null
    }
    // The subtitle row is added only when a size remains and parsing returns a spec.
    itemSize?.parseAsHtmlRichText()?.let { displaySize ->
        item {
            subTitleWithSpec(richTextSpec = displaySize)
        }
    }

    item {
        moveItemScaffoldSectionDivider()
    }

    item {
        MovingCustomerInfo(
            wrongCustomerBatchRank = misplaced.wrongCustomerBatchRank,
            correctCustomerBatchRank = misplaced.correctCustomerBatchRank,
            wrongCustomerName = misplaced.wrongCustomerName,
            correctCustomerName = misplaced.correctCustomerName
        )
    }
}
