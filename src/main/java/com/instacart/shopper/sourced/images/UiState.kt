/*
 * Holds the state for a photo-capture screen: a loading flag, optional content and an optional
 * error spec, with content split into photo sections.
 */
package com.instacart.shopper.sourced.images

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

/**
 * The defaults give the initial state: loading, with neither content nor error set.
 */
data class UiState(
    val isLoading : Boolean = true,
    val content: Content? = null,
    val errorContentSpec: ErrorContentSpec? = null,
) {
    data class Content(
        val title: ResourceText,
        val itemInfoSpec: ItemAlternativeSpec.Compact,
        val photoSections: List<PhotoSection>,

        val submitButtonSpec: ButtonSpec
    )

    /**
     * Each section carries its own maxImages limit next to its captured image slots.
     */
    data class PhotoSection(
        val title: ResourceText,
        val addPhotoSpec: AddPhotoSpec,
        val capturedImages: List<ContentSlot>,
        val maxImages: Int
    )
}
