/*
 * Holds the four text values for a sheet: title, description, and the primary and secondary action
 * labels.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.design.compose.atoms.text.internal.ValueText

data class SheetData(
    val title: ValueText,
    val description: ValueText,
    val primaryActionTitle: ValueText,
    val secondaryActionTitle: ValueText,
)
