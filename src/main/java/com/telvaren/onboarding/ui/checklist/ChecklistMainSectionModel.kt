/*
 * Binds the main onboarding section card. It hides the left image and the status text, starts a
 * Coil load into the right image, and clears the title and description. Clicks on the root view go
 * to onEvent with the section's event. Views touched in the builder are collected and then drawn
 * at half opacity.
 */
package com.telvaren.onboarding.ui.checklist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.telvaren.onboarding.R
import com.telvaren.onboarding.model.OnboardingSection
import com.telvaren.onboarding.model.SectionSelectionEvent

data class ChecklistMainSectionModel(
    private val sectionContent: OnboardingSection.Main,
) : EpoxyViewModel<ConstraintLayout>(R.layout.checklist_section_card_view) {

    val imageLeft: ImageView by view(R.id.checklist_optional_card_image_left)
    val imageRight: ImageView by view(R.id.checklist_optional_card_image_right)
    val cardStatus: TextView by view(R.id.checklist_optional_card_status)
    val cardTitle: TextView by view(R.id.checklist_optional_card_title)
    val cardDescription: TextView by view(R.id.checklist_optional_card_description)

    /**
     * Must be assigned before the card is clicked; the click listener reads it, and reading an
     * unassigned lateinit throws.
     */
    lateinit var onEvent: (SectionSelectionEvent) -> Unit

    override fun bind() {
        val disabledUiComponents = buildList<View> {
            // Qualified because inside buildList, this refers to the list being built.
            val view = this@ChecklistMainSectionModel.view

            with(imageLeft) {
                setVisibility(View.GONE)
            }

            imageRight.apply {
                val imageLoader: ImageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(null)
                    .target(this)
                    .build()
                // Enqueued loads run asynchronously, so bind returns before the image is set.
                imageLoader.enqueue(request)
            }.also(::add)

            with(cardStatus) {
                setVisibility(View.GONE)
            }

            cardTitle.apply {
                setText(null)
            }.also(::add)

            cardDescription.apply {
                setText(null)
                setVisibility(View.GONE)
            }.also(::add)

            view.setOnClickListener {
                onEvent(sectionContent.event)
            }
        }

        // Dim the collected UI components.
        disabledUiComponents.forEach {
            // Applies to the right image, the title and the description; the left image and the
            // status are hidden but not dimmed.
            it.alpha = 0.5f
        }
    }
}
