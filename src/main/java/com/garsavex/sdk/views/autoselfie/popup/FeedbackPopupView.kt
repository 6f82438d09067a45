/*
 * Shows a feedback message in a popup coloured from branding: neutral text uses the background
 * colour with primary text, while success fills the popup with the success colour and draws the
 * text in the background colour. Each setter recolours before setting the text, so the two can be
 * called in any order and repeatedly.
 */
package com.garsavex.sdk.views.autoselfie.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.Branding
import com.garsavex.sdk.internal.BrandingConfig
import com.garsavex.sdk.internal.Dependencies
import com.garsavex.sdk.internal.FeedbackPopupBinding

internal class FeedbackPopupView : ConstraintLayout {
    /**
     * Layout previews get a default-built branding instead of the shared one.
     */
    private val branding = if (isInEditMode) {
        BrandingConfig(Branding.Builder().build())
    } else {
        Dependencies.branding
    }

    private val binding: FeedbackPopupBinding = FeedbackPopupBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setNeutralText(text: CharSequence) {
        binding.popup.setBackGroundColor(branding.background)
        binding.popupText.setTextColor(branding.textPrimary)
        binding.popupText.text = text
    }

    fun setSuccessText(text: CharSequence) {
        binding.popup.setBackGroundColor(branding.success)
        binding.popupText.setTextColor(branding.background)
        binding.popupText.text = text
    }
}
