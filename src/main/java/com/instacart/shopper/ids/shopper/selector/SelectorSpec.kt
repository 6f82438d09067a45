package com.instacart.shopper.ids.shopper.selector

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.IconResource

/**
 * @see [Selector]
 */
data class SelectorSpec<T>(
    val inputHint: String,
    val dataList: List<T>,
    val selected: T?,
    val sheetTitle: String,
    val closeActionLabel: String,
    val displayString: (item: T) -> CharSequence,
    val onSelectionChange: ((index: T, value: Int) -> Unit)? = null,
    val onClose: (() -> Unit)? = null,
    val endIcon: IconResource = Icons.ChevronDown
)
