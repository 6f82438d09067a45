// Stand-in for the identity-verification SDK's RadioButtonHelper: styles a radio button from the
// branding; the style variant is 0 unless the attributes name another.
package com.garsavex.sdk.internal

import android.util.AttributeSet
import android.widget.RadioButton

object RadioButtonHelper {
    fun applyStyle(button: RadioButton, resources: ResourcesProvider, attrs: AttributeSet?) {
        button.setTextColor(resources.branding.textPrimary)
    }

    fun getStyleVariant(button: RadioButton, attrs: AttributeSet?): Int =
        attrs?.getAttributeIntValue(null, "styleVariant", 0) ?: 0
}
