package com.instacart.shopper.shelf.photo

// No-op viewer action for previews
private object ShelfPhotoSectionPreviewOnOpenViewer : () -> Unit {
    /**
     * Empty body, so taps in previews do nothing.
     */
    override fun invoke() {}
}
