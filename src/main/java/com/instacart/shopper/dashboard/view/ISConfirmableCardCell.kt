/*
 * Renders a dashboard card with a title, detail text, an icon loaded from a URL, an optional
 * dismiss button and one or two action buttons. onFinishInflate finds the child views once and
 * stores them in binding, and setCard then fills them from an ISDashboardCard, so setCard must run
 * after inflation. Clicks and dismissals go to the listener stored by setCard. Taps in the
 * two-button layout are also reported to the analytics tracker obtained at construction.
 */
package com.instacart.shopper.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.instacart.design.molecules.Button
import com.instacart.design.view.DesignTextView
import com.instacart.telvaren.v2.model.dashboard.CardButton
import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.instacart.shopper.dashboard.DashboardCardAnalyticsTracker
import com.instacart.shopper.dashboard.DashboardComponent
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter
import com.instacart.shopper.dashboard.impl.R
import com.instacart.shopper.dashboard.impl.databinding.CellConfirmableCardBinding
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.trailmix.TMHorizontalButtons

class ISConfirmableCardCell @JvmOverloads constructor(
    context : Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), ISCardCellIFace<ISConfirmableCardCell.Listener> {

    /**
     * Assigned once in init; only the click handlers of the two-button layout use it.
     */
    internal lateinit var dashboardCardAnalyticsTracker: DashboardCardAnalyticsTracker

    lateinit var binding: CellConfirmableCardBinding
    lateinit var confirmableCard: ISDashboardCard
    private lateinit var listener: Listener
    /**
     * Index into card.buttons of the primary button, or -1. It is recomputed only for a non-empty
     * button list and otherwise keeps its previous value.
     */
    private var primaryIndex: Int = -1

    init {
        // Runs during construction, before onFinishInflate, so the tracker is set before any card
        // can be bound.
        dashboardCardAnalyticsTracker = ComponentHolder.requireComponent(DashboardComponent.Parent::class.java)
            .dashboardComponent().create().iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get()
    }

    fun getCard() = confirmableCard

    /**
     * Looks up seven children in a fixed order and assigns binding only when all of them are
     * found. The barrier is checked but not stored.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Id of the view currently being looked up, reported if it is missing
        var viewId = R.id.barrier
        if (ViewBindings.findChildViewById<Barrier>(this, viewId) != null) {
            viewId = R.id.cell_confirmable_card_close_imageview
            val closeButton = ViewBindings.findChildViewById<ImageButton>(this, viewId)
            if (closeButton != null) {
                viewId = R.id.cell_confirmable_card_icon_imageview
                val iconView = ViewBindings.findChildViewById<ImageView>(this, viewId)
                if (iconView != null) {
                    viewId = R.id.cell_confirmable_card_subtitle_textview
                    val subtitleView = ViewBindings.findChildViewById<DesignTextView>(this, viewId)
                    if (subtitleView != null) {
                        viewId = R.id.cell_confirmable_card_title_textview
                        val titleView = ViewBindings.findChildViewById<DesignTextView>(this, viewId)
                        if (titleView != null) {
                            viewId = R.id.cell_confirmable_multiple_buttons
                            val multipleButtons = ViewBindings.findChildViewById<TMHorizontalButtons>(this, viewId)
                            if (multipleButtons != null) {
                                viewId = R.id.cell_confirmable_single_button
                                val singleButton = ViewBindings.findChildViewById<Button>(this, viewId)
                                if (singleButton != null) {
                                    this.binding = CellConfirmableCardBinding(this, closeButton, iconView, subtitleView, titleView, multipleButtons, singleButton)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. viewId still holds the id of the first missing
        // view, so a missing title view reports the resource name of
        // cell_confirmable_card_title_textview.
        val resourceName = resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * May be called repeatedly; each call replaces the stored card, the listener and every click
     * handler it sets.
     */
    override fun setCard(
            card: ISDashboardCard,
            listener: ISDashboardFragmentPresenter
    ) {
        this.confirmableCard = card
        this.listener = listener

        // The close button is visible only when dismissableId is set, but its click handler is
        // attached either way.
        binding.cellConfirmableCardCloseImageview.isVisible = card.dismissableId != null
        binding.cellConfirmableCardCloseImageview.setOnClickListener {
            listener.onDismiss(card)
        }

        binding.cellConfirmableCardTitleTextview.text = card.title
        binding.cellConfirmableCardSubtitleTextview.text = card.detailText

        val buttons = card.buttons
        // With a null or empty list, the visibility of neither button view is changed here.
        if (buttons != null && buttons.isNotEmpty()) {
            // Primary is the first button if its style is "primary", otherwise the second button
            // if there is one. Secondary mirrors this with "secondary", so styles [secondary,
            // primary] give primary 1 and secondary 0.
            primaryIndex = when {
                buttons[0].style == CardButtonStyle.PRIMARY.key -> 0
                buttons.size > 1 -> 1
                else -> -1
            }
            val secondaryIndex = when {
                buttons[0].style == CardButtonStyle.SECONDARY.key -> 0
                buttons.size > 1 -> 1
                else -> -1
            }

            // Both buttons are shown only for distinct, valid indices. Two buttons with neither
            // style both resolve to index 1 and fall through to the single-button branch.
            if (primaryIndex != secondaryIndex && primaryIndex >= 0 && secondaryIndex >= 0) {
                val primaryButton = buttons[primaryIndex]
                val secondaryButton = buttons[secondaryIndex]

                binding.cellConfirmableMultipleButtons.isVisible = true
                binding.cellConfirmableSingleButton.isVisible = false

                val buttonPrimary: TextView = binding.cellConfirmableMultipleButtons.buttonPrimary
                val buttonSecondary: TextView = binding.cellConfirmableMultipleButtons.buttonSecondary

                buttonPrimary.setOnClickListener {
                    dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.PRIMARY, buttonPrimary.text.toString(), card)
                    this.listener.onConfirmButtonClick(card, primaryButton)
                }
                buttonPrimary.text = primaryButton.title
                buttonPrimary.isEnabled = primaryButton.isEnabled

                buttonSecondary.setOnClickListener {
                    dashboardCardAnalyticsTracker.trackAction(DashboardCardAnalyticsTracker.ActionType.SECONDARY, buttonSecondary.text.toString(), card)
                    this.listener.onConfirmButtonClick(card, secondaryButton)
                }
                buttonSecondary.text = secondaryButton.title
                buttonSecondary.isEnabled = secondaryButton.isEnabled
            } else if (primaryIndex >= 0 || secondaryIndex >= 0) {
                val button = if (primaryIndex >= 0) buttons[primaryIndex] else buttons[secondaryIndex]

                binding.cellConfirmableSingleButton.isVisible = true
                binding.cellConfirmableMultipleButtons.isVisible = false

                binding.cellConfirmableSingleButton.setOnClickListener {
                    this.listener.onConfirmButtonClick(card, button)
                }
                binding.cellConfirmableSingleButton.setButtonText(button.title)
                binding.cellConfirmableSingleButton.isEnabled = button.isEnabled
            }
        }

        // enqueue returns at once, and Coil sets the image on iconImageView when the load
        // finishes.
        val cardIconUrl = card.iconUrl
        val iconImageView = binding.cellConfirmableCardIconImageview
        val imageLoader: ImageLoader = Coil.imageLoader(iconImageView.context)
        val request = ImageRequest.Builder(iconImageView.context)
            .data(cardIconUrl)
            .target(iconImageView)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Keys are compared with CardButton.style by exact, case-sensitive string equality.
     */
    enum class CardButtonStyle(val key: String) {
        PRIMARY("primary"),
        SECONDARY("secondary")
    }

    interface Listener : ISDashboardCardListener {
        fun onConfirmButtonClick(card: ISDashboardCard, button: CardButton)
        fun onDismiss(card: ISDashboardCard)
    }
}
