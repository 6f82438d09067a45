/*
 * Stacks a label, an edit text and an error line vertically, styled from branding, with a
 * default-built branding in layout previews. The maxLines, maxLength and inputType values from the
 * XML attributes are copied onto the inner edit text. setError switches the edit text between its
 * normal and error backgrounds and shows or hides the error line, while setLabel hides the label
 * when it is empty.
 */
package com.garsavex.views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.garsavex.Branding
import com.garsavex.R
import com.garsavex.sdk.internal.BrandingConfig
import com.garsavex.sdk.internal.DensityUtils
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.InflaterProvider
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.GarsavexTextInputBinding

class GarsavexTextInputLayout : LinearLayout {
    private val binding = GarsavexTextInputBinding.inflate(InflaterProvider.inflater(this), this)
    val resourcesProvider: ResourcesProvider

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val branding = if (!isInEditMode) Dependencies.branding else BrandingConfig(Branding.Builder().build())
        resourcesProvider = ResourcesProvider(context, branding)
        orientation = LinearLayout.VERTICAL

        binding.editText.background = resourcesProvider.editTextBackground
        binding.error.setTextColor(branding.error)

        // assign attributes to the edit text
        DensityUtils.useStyledAttributes(context, attrs, R.styleable.vrffTextInput) {
            // Defaults when an attribute is absent: no line limit, 5000 characters through a
            // length filter that replaces any filters already set, and plain text input.
            binding.editText.setMaxLines(it.getInt(R.styleable.vrffTextInput_android_maxLines, Int.MAX_VALUE))
            binding.editText.filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(it.getInt(R.styleable.vrffTextInput_android_maxLength, 5000)),
            )
            binding.editText.inputType = it.getInt(R.styleable.vrffTextInput_android_inputType, InputType.TYPE_CLASS_TEXT)
        }
    }

    fun getEditText(): EditText = binding.editText

    fun getError(): CharSequence? = binding.error.text

    fun getLabel(): CharSequence = binding.label.text

    fun setError(value: CharSequence?) {
        // Null and empty both count as no error: the normal background returns and the error line
        // is set to GONE, so it takes no space.
        if (value.isNullOrEmpty()) {
            binding.editText.background = resourcesProvider.editTextBackground
        } else {
            binding.editText.background = resourcesProvider.editTextErrorBackground
        }
        binding.error.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.error.text = value
    }

    fun setLabel(value: CharSequence) {
        binding.label.text = value
        binding.label.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}
