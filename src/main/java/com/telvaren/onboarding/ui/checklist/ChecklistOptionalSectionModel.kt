/*
 * Binds an optional onboarding section to a card view and reports taps on it. bind() loads the
 * section image into the left image view with Coil and hides the right image. It then fills the
 * status, title and description text, and sets a click listener that passes the section's event to
 * onEvent.
 */
package com.telvaren.onboarding.ui.checklist

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.instacart.design.R as DesignR
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.OnboardingSection
import com.telvaren.onboarding.model.SectionSelectionEvent

data class ChecklistOptionalSectionModel(
    val sectionContent: OnboardingSection.Optional
) : EpoxyViewModel<ConstraintLayout>(R.layout.checklist_section_card_view) {

    /**
     * Set by the owner after construction. The click listener reads it only when the card is
     * tapped, so an unset value fails on the first tap, not in bind(). It lives outside the
     * constructor, so the data class's equals and hashCode depend on sectionContent alone.
     */
    lateinit var onEvent: (SectionSelectionEvent) -> Unit

    override fun bind() = with(view) {

        val imageView = findViewById<ImageView>(R.id.checklist_optional_card_image_left)

        val url = sectionContent.imageUrl
        Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).data(url).target(imageView).build())

        findViewById<ImageView>(R.id.checklist_optional_card_image_right).visibility = View.GONE

        val statusTextView = findViewById<TextView>(R.id.checklist_optional_card_status)
        statusTextView.text = sectionContent.statusText
        val statusTextColor = sectionContent.statusTextColor
        // A non-empty statusTextColor must be a string that Color.parseColor accepts, such as
        // "#RRGGBB". An empty or null value falls back to the design system color.
        if (statusTextColor.isNotEmptyNorNull()) {
            statusTextView.setTextColor(Color.parseColor(statusTextColor))
        } else {
            statusTextView.setTextColor(ContextCompat.getColor(statusTextView.context, DesignR.color.ds_pepper_30))
        }

        findViewById<TextView>(R.id.checklist_optional_card_title).text = sectionContent.title

        findViewById<TextView>(R.id.checklist_optional_card_description).text = sectionContent.description

        // The listener is attached to the whole card, so a tap anywhere on it sends
        // sectionContent.event.
        setOnClickListener { onEvent.invoke(sectionContent.event) }
    }
}
