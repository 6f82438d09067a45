/*
 * Keeps a shared composable lambda for the replacement validation sheet.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.SectionTitle
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.shopper.picking.item.scan.impl.R

/**
 * Draws the section title as a lazy list item, with a fixed string key and text from a string
 * resource.
 */
val `_lambda$_492284081`: @Composable LazyItemScope.() -> Unit = {
  SectionTitle(SectionTitleSpec.A("replacement_validation_sheet_title", ResourceText(R.string.replacement_validation_sheet_title)))
}
