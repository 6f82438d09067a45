/*
 * Shows one selectable card made of a title, subtitle, waitlist message, radio button, image, an
 * optional info banner and a row of badge markers. setContent is the entry point: it compares each
 * part of the new render with the previous one kept in last and redraws only the parts that
 * changed, so the first call draws everything. A click hands that same stored render to its own
 * onSelected callback. applyBanner is called from setContent whenever the banner or the selected
 * state changes, because the banner subtitle appears only on the selected card.
 */
package com.instacart.shopper.onboarding.vehicle.modality.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import com.instacart.design.R as DSR
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.TextColor
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.MarkerView
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.design.view.setOnClick
import com.instacart.shopper.core.utils.android.ext.linkifyHtml
import com.instacart.shopper.ext.orEmptyPadded
import com.instacart.shopper.log.Codeowner_sharedshopper_onboarding_vehicle_modalityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.onboarding.utils.renderers.setRenderOrHide
import com.instacart.shopper.onboarding.vehicle.modality.impl.R
import com.instacart.shopper.onboarding.vehicle.modality.impl.databinding.ModalityPickerSelectionCardBinding
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerInfoBannerRender
import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerSelectionCardRender
import com.telvaren.coreui.extensions.getDrawable

class ModalityPickerSelectionCardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ModalityPickerSelectionCardBinding
    /**
     * Holds the render last passed to setContent. It is null until the first call, which makes
     * every part of the card draw and makes clicks log an error instead of selecting.
     */
    private var last: ModalityPickerSelectionCardRender? = null

    init {
        View.inflate(context, R.layout.modality_picker_selection_card, this)
        binding = ModalityPickerSelectionCardBinding.bind(this)

        // A click forwards the current render to its own onSelected callback. A click before any
        // setContent only logs an IllegalStateException rather than throwing.
        this.setOnClick() {
            last?.let { it.onSelected.invoke(it) } ?: run {
                // Route the error to the owning team's logger when one is registered
                val team: Team? = Codeowner_sharedshopper_onboarding_vehicle_modalityimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(IllegalStateException("ModalityPickerSelectionCardView clicked with no associated CardRender"))
            }
        }

        val padding = resources.getDimensionPixelSize(DSR.dimen.ds_keyline_1)
        val verticalPadding = resources.getDimensionPixelSize(DSR.dimen.ds_space_12pt)
        setPadding(padding, verticalPadding, padding, verticalPadding)

        // A selector with an empty state set matches every state, so the card background is always
        // the ds_background color, and the RippleDrawable draws the grayscale ripple over it on
        // touch.
        val selector = StateListDrawable()
        selector.addState(
            intArrayOf(),
            ColorDrawable(
                ContextCompat.getColor(
                    context,
                    DSR.color.ds_background
                )
            )
        )

        background = RippleDrawable(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    DSR.color.ds_system_grayscale_20
                )
            ),
            selector,
            null
        )
    }

    /**
     * Draws the banner row from render, or hides it when render is null; isSelectedCard decides
     * whether the subtitle is shown.
     */
    fun applyBanner(render: ModalityPickerInfoBannerRender?, isSelectedCard: Boolean) {
        binding.modalityPickerBanner.apply {
            if (render == null) {
                visibility = GONE
                return
            }

            // The title, icon and subtitle all use the dark promotional color, and the subtitle's
            // links use it too.
            val cmDark = ResourceColor(DSR.color.ds_brand_promotional_dark)
            val tcDisabled = TextColor.DISABLED
            val tc = TextColor.toTextColor(cmDark)
            val builder = RowBuilder(
                leadingLabelStyle = DSR.style.ds_body_medium_1,
                trailingLabelStyle = DSR.style.ds_body_medium_2,
                remainingLabelStyle = DSR.style.ds_body_small_2,
                trailingLabelColor = TextColor.PRIMARY
            )

            val icon = render.icon?.let {
                Row.LeadingOption.Icon(icon = it, color = cmDark)
            }

            val title = builder.label(
                text = render.title,
                textColor = tc
            )
            val subtitleText = render.subtitle
            // A second label appears only on the selected card with a non-null subtitle; an
            // unselected card or a missing subtitle yields no second label.
            val subtitle = if (isSelectedCard && subtitleText != null) {
                builder.label(
                    text = linkifyHtml(cmDark.value(this@ModalityPickerSelectionCardView), subtitleText, false),
                    textColor = tc
                )
            } else {
                null
            }

            builder.leading(
                labelA = title,
                labelB = subtitle,
                option = icon
            )

            configuration = builder.build("")

            // Background and VISIBLE are set on every non-null call, since an earlier null render
            // may have left the banner GONE.
            background = getDrawable(R.drawable.modality_picker_selection_card_banner_background, this)
            visibility = VISIBLE
        }
    }

    fun setContent(content: ModalityPickerSelectionCardRender) {
        // Copied to a local val so the nullable property can be smart-cast in the comparisons
        // below.
        val last = last
        val banner = content.banner
        val isSelectedCard = content.selected
        // Each block below runs only when its field differs from the previous render, or on the
        // first call when last is null.
        if (last == null || last.banner != banner) {
            applyBanner(banner, isSelectedCard)
        }
        if (last == null || last.title != content.title) {
            binding.modalityPickerTitle.setRenderOrHide(content.title)
        }
        if (last == null || last.subtitle != content.subtitle) {
            binding.modalityPickerSubtitle.setRenderOrHide(content.subtitle)
        }
        if (last == null || last.waitlistMessage != content.waitlistMessage) {
            binding.modalityPickerWaitlist.setRenderOrHide(content.waitlistMessage)
        }
        // A change of selection flips the radio without animation and swaps the image and title
        // between their selected and unselected variants. It also redraws the banner so its
        // subtitle follows the new state. Because this block runs after the title block, its title
        // choice wins when both change.
        if (last == null || last.selected != content.selected) {
            binding.modalityPickerRadioView.setCheckedNoAnimation(content.selected)

            val imageUrl: String?

            if (content.selected) {
                imageUrl = content.selectedImageUrl
                binding.modalityPickerTitle.setRenderOrHide(content.selectedTitle)
                // placeholder(null) and error(null) show no drawable while loading or on failure,
                // and contentDescription is cleared in both branches.
                binding.modalityPickerImage.load(imageUrl) {
                    placeholder(null)
                    error(null)
                }
                binding.modalityPickerImage.contentDescription = null
            } else {
                imageUrl = content.imageUrl
                binding.modalityPickerImage.load(imageUrl) {
                    placeholder(null)
                    error(null)
                }
                binding.modalityPickerImage.contentDescription = null
                binding.modalityPickerTitle.setRenderOrHide(content.title)
            }

            applyBanner(content.banner, isSelectedCard)
        }

        // Badges are rebuilt wholesale: the old markers are removed, then one MarkerView per badge
        // is added. For example, going from two badges to none removes both markers, hides the
        // helper and leaves its referencedIds empty.
        if (last == null || last.badges != content.badges) {
            val isVisible = when {
                content.badges.isEmpty() -> GONE
                else -> VISIBLE
            }
            binding.modalityPickerBadges.visibility = isVisible

            // The helper's referencedIds still hold the markers from the previous render, so they
            // name exactly the views to remove from the container.
            val priorIds = binding.modalityPickerBadges.referencedIds
            priorIds.forEach { id ->
                binding.modalityPickerBadgesContainer.removeView(findViewById(id))
            }

            val newIds = mutableListOf<Int>()
            content.badges.forEach { badge ->
                val marker = MarkerView(context).apply {
                    // Each marker needs a unique id so the helper can reference it.
                    id = View.generateViewId()
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                newIds.add(marker.id)
                binding.modalityPickerBadgesContainer.addView(marker)
                marker.setConfiguration(
                    Marker(text = badge.label?.text.orEmptyPadded())
                )
            }
            // Assigning the new ids hands the markers to the helper for layout and lets the next
            // badge change find and remove them.
            binding.modalityPickerBadges.referencedIds =
                newIds.toIntArray()
        }

        // Stored last so the next setContent compares against this render and clicks pass it to
        // onSelected.
        this.last = content
    }
}
