/*
 * Shows a rich-text spec as the move-item subtitle through SubTitle.
 */
package com.instacart.shopper.delivery.moveitem

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.RichTextSpec

@Composable
internal fun subTitleWithSpec(richTextSpec: RichTextSpec) = SubTitle(text = richTextSpec)
