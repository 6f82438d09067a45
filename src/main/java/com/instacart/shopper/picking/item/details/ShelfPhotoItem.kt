/*
 * Adds the shelf photo section to a lazy list from a ShelfPhotoSectionSpec.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.shopper.shelf.photo.ShelfPhotoSection
import com.instacart.shopper.shelf.photo.ShelfPhotoSectionSpec

@Composable
public fun LazyItemScope.ShelfPhotoItem(spec: ShelfPhotoSectionSpec) {
    // No modifier or extra padding is added, so the section's own layout decides its spacing.
    ShelfPhotoSection(
        spec = spec
    )
}
