/*
 * Render-ready screen model: a null button spec hides that button, and the delete callback takes a
 * photo index.
 */
package com.instacart.shopper.returns.receipt_photos

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class UIState(
    val photos: List<String> = emptyList(),
    val takePhotoButtonSpec: ButtonSpec? = null,
    val saveButtonSpec: ButtonSpec? = null,
    val onDeletePhotoClick: ((Int) -> Unit)? = null
)
