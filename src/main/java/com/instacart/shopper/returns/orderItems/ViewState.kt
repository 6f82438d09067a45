/*
 * Immutable screen state for a returns order-items list. A fresh instance shows loading with the
 * default list title and no items, and copies fill in content, the bottom button or error content.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.returns.impl.R

/**
 * Each nullable spec stays null until set, so the default instance carries only the loading flag
 * and the title.
 */
data class ViewState(
    val isLoading: Boolean = true,
    val logo: NetworkImage? = null,
    val title: TextSpec = ResourceText(R.string.returns_items_list_title),
    val description: ContentRowSpec? = null,
    val orderSection: SectionTitleSpec? = null,
    val items: List<FulfillmentItemSpec> = emptyList(),
    val bottomButtonSpec: ButtonSpec? = null,
    val errorContentSpec: ErrorContentSpec? = null
)
