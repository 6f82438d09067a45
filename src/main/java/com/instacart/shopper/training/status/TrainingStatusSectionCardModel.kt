/*
 * Binds one training status card onto the training_status_section_card layout, with its child
 * views found by id through view delegates. bind() copies the card's image, status label, title
 * and description into those views, picks a lock, edit or no action icon, installs a click
 * handler, and dims the views when the card should look disabled. onEvent is lateinit and is only
 * read inside the click handler, so it must be assigned before the card is tapped, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.instacart.shopper.training.status

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.load
import com.instacart.design.R as DesignR
import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.training.impl.R

data class TrainingStatusSectionCardModel(
    val card: TrainingStatusSection.Card
) : EpoxyViewModel<ConstraintLayout>(R.layout.training_status_section_card) {
    private val trainingStatusCardActionIcon by view<ShopperComposeView>(R.id.training_status_card_action_icon)
    private val trainingStatusCardDescription by view<TextView>(R.id.training_status_card_description)
    private val trainingStatusCardTitle by view<TextView>(R.id.training_status_card_title)
    private val trainingStatusCardStatus by view<TextView>(R.id.training_status_card_status)
    private val trainingStatusCardImage by view<ImageView>(R.id.training_status_card_image)
    private val trainingStatusCard by view<ConstraintLayout>(R.id.training_status_card)

    lateinit var onEvent: (TrainingStatusEvent) -> Unit

    override fun bind() {
        if (card.imageUrl != null) {
            trainingStatusCardImage.load(card.imageUrl)
        } else {
            // The null is cast to String? so the call resolves to one Coil load overload, and a
            // new request still replaces whatever image the view showed before.
            trainingStatusCardImage.load(null as String?)
        }

        // Visibility follows whether the status title is non-blank, but the text below is set only
        // when it is non-blank, so a hidden label keeps its earlier text.
        trainingStatusCardStatus.isVisible = card.statusTitle.isNotBlankNorNull()

        if (card.statusTitle?.isNotBlankNorNull() == true) {
            trainingStatusCardStatus.text = card.statusTitle
        }

        // A non-blank color string goes to Color.parseColor, which takes forms such as "#RRGGBB".
        // A null or blank string falls back to the design system's secondary brand color.
        val statusTitleColor = card.statusTitleColor.takeIf { it.isNotBlankNorNull() }
        if (statusTitleColor != null) {
            trainingStatusCardStatus.setTextColor(Color.parseColor(statusTitleColor))
        } else {
            trainingStatusCardStatus.setTextColor(
                ContextCompat.getColor(
                    trainingStatusCardStatus.context,
                    DesignR.color.ds_brand_secondary_regular
                )
            )
        }

        trainingStatusCardTitle.text = card.title
        trainingStatusCardDescription.text = card.description

        // Lock takes precedence, so a card that is both locked and isEdit shows only the lock
        // icon.
        if (card.locked) {
            trainingStatusCardActionIcon.isVisible = true
            trainingStatusCardActionIcon.setContent {
                Image(imageVector = Icons.Filled.Lock, contentDescription = null)
            }
        } else if (card.isEdit) {
            trainingStatusCardActionIcon.isVisible = true
            trainingStatusCardActionIcon.setContent {
                Image(imageVector = Icons.Filled.Edit, contentDescription = null)
            }
        } else {
            trainingStatusCardActionIcon.isVisible = false
        }

        // The listener is set on every bind, so the card stays clickable either way. When
        // allowClicks is false, a tap reaches no event.
        trainingStatusCard.setOnClickListener {
            if (card.allowClicks) {
                onEvent(card.event)
            }
        }

        // Only these four views are dimmed to half opacity. The action icon keeps full alpha.
        listOf(trainingStatusCardImage, trainingStatusCardStatus, trainingStatusCardTitle, trainingStatusCardDescription)
            .forEach { it.alpha = if (card.showAsIfDisabled) 0.5f else 1.0f }
    }
}
