/*
 * Screen state; content starts as Loading until a load result arrives.
 */
package com.instacart.shopper.lfw.info.sheet

import com.instacart.shopper.lfw.info.sheet.ui.Content

data class LfwInfoSheetState(
    val content: Content = Content.Loading()
)
