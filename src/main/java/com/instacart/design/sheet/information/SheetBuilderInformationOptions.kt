/*
 * Declares the illustration option for information sheets, and a closeAction extension that stores
 * a close label with an empty close callback and returns the same builder.
 */
package com.instacart.design.sheet.information

import android.widget.ImageView
import com.instacart.design.atoms.Image
import com.instacart.design.sheet.Label

interface SheetBuilderInformationOptions {
    fun illustration(
        image: Image,
        scale: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    ): InformationSheetBuilder
}

fun InformationSheetBuilder.closeAction(closeLabel: Label): SheetBuilderInformationOptions {
    this.closeLabel = closeLabel
    this.closeAction = {}
    return this
}
