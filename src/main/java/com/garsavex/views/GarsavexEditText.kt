/*
 * Styles an edit text from branding when it is constructed: primary text colour, hint colour, 16
 * sp text size and the typeface that resourcesProvider.loadFont(0) hands to its callback, with a
 * default-built branding in layout previews. It passes editTextStyle as the default style
 * attribute, so the platform edit text styling still applies.
 */
package com.garsavex.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import com.garsavex.Branding
import com.garsavex.sdk.internal.BrandingConfig
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.ResourcesProvider

class GarsavexEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.editTextStyle) {
        val branding = if (isInEditMode) BrandingConfig(Branding.Builder().build()) else Dependencies.branding
        val resourcesProvider = ResourcesProvider(context, branding)

        setTextColor(resourcesProvider.branding.textPrimary)
        setHintTextColor(resourcesProvider.branding.textHint)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        resourcesProvider.loadFont(0) { setTypeface(it) }
    }
}
