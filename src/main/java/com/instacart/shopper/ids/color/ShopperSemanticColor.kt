/*
 * Enum of express brand colors backed by color resources and resolved through a view's context;
 * fromName maps a camelCase name to an entry.
 */
package com.instacart.shopper.ids.color

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.design.atoms.Color

enum class ShopperSemanticColor constructor(
    @ColorRes private val colorResource: Int,
) : Color {
    BRAND_EXPRESS_EXTRA_DARK(R.color.ds_brand_express_extra_dark),
    BRAND_EXPRESS_DARK(R.color.ds_brand_express_dark),
    BRAND_EXPRESS_LIGHT(R.color.ds_brand_express_light),
    BRAND_EXPRESS_REGULAR(R.color.ds_brand_express_regular),
    ;

    override fun value(view: View): Int {
        return ContextCompat.getColor(view.context, colorResource)
    }

    companion object {

        /**
         * Matches each uppercase letter or digit run preceded by a letter, so brandExpressDark
         * becomes brand_Express_Dark, then BRAND_EXPRESS_DARK.
         */
        private val camelRegex = "(?<=[a-zA-Z])([A-Z]|\\d+)".toRegex()

        fun fromName(colorSemantic: String): ShopperSemanticColor? {
            return try {
                ShopperSemanticColor.valueOf(
                    colorSemantic.replace(camelRegex){ "_${it.value}"}.uppercase()
                )
            } catch (e: Exception) {
                // Unknown names make valueOf throw, which is caught and returned as null.
                null
            }
        }
    }
}
