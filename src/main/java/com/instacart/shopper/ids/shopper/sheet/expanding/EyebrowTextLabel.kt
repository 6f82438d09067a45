/*
 * Holds an eyebrow title's text together with a style resource and an optional colour resource.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.instacart.design.atoms.ValueText

data class EyebrowTextLabel(
    val text: ValueText,
    @StyleRes val textStyle: Int,
    @ColorRes val textColor: Int?
)
