package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec

data class CheckoutItemDeclinesUiState(
    val isLoading: Boolean = false,
    val title: RichTextSpec? = null,
    val headerImageUrl: String? = null,
    val steps: List<DeclineStep> = emptyList(),
    val primaryButton: ButtonSpec? = null,
    val batchRank: Int? = null,
    val errorSpec: ErrorContentSpec? = null,
)
