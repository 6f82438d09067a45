/*
 * Describes an add-photo row: optional label, visibility flag and id-taking click callback.
 */
package com.instacart.shopper.sourced.images

import com.instacart.design.compose.atoms.text.internal.ResourceText

data class AddPhotoSpec(
    val text: ResourceText?,
    val show: Boolean,
    val onRowClick: (id: Int) -> Unit
)
