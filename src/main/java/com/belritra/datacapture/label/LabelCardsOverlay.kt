/*
 * Builds a layer of views inside the given FrameLayout and drives it: a dimmed backdrop, a
 * pill-shaped keyboard button, an editing panel with a back button above one editable card, and a
 * cards carousel. All four are created hidden in the constructor and added in that order, so the
 * carousel is drawn over the others. showCardForEditing loads data into the card, then focuses it
 * and asks for the soft keyboard. installLayoutListener and dismissEditing form a pair: the first
 * registers at most one layout listener that shifts the editing panel by keyboardTranslation, and
 * the second removes it and hides the panel.
 */
package com.belritra.datacapture.label

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ButtonBarSettings
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.ButtonBarShowMode
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.CardsCarouselView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.EditableCardData
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.EditableCardView
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.TextCardData
import com.belritra.datacapture.core.internal.sdk.ui.cardscarousel.TextCardView

internal class LabelCardsOverlay(
    private val containerView: FrameLayout,
    private val keyboardTranslation: () -> Float
) : CardsCarouselMarker {

    internal val cardsCarousel = CardsCarouselView(containerView.context)
    internal val carouselController = ListenerPropertyReference(cardsCarousel)
    internal val overlayLayout: FrameLayout
    internal val keyboardButton: Button
    internal val editContainer: LinearLayout
    internal val editableCardView: EditableCardView
    private val cardView: CardView

    /**
     * Read at call time by showCardForEditing and hideKeyboard; nothing in this class assigns it,
     * so it must be set from outside before those calls can target a view.
     */
    var editText: EditText? = null
    var listener: CardsCarouselView.Listener? = null
    /**
     * Looked up on each keyboard button tap; if the handler or its controller is null, the tap
     * does nothing.
     */
    var buttonActionHandler: CarouselUiCallbacks? = null

    /**
     * The backdrop's click listener reads this property on each tap, so assigning a new lambda
     * later takes effect without re-registering; the default does nothing.
     */
    var overlayClickAction: () -> Any? = {}
    /**
     * Non-null exactly while a listener registered by installLayoutListener is attached; it guards
     * against a second registration and is what dismissEditing removes.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        // Create overlay background
        overlayLayout = FrameLayout(containerView.context).apply {
            // ARGB colour with alpha 0x80 over black, so whatever lies beneath is dimmed rather
            // than hidden.
            setBackgroundColor(Color.parseColor("#80000000"))
            visibility = View.GONE
            setOnClickListener { overlayClickAction() }
        }
        containerView.addView(overlayLayout, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        keyboardButton = Button(containerView.context).apply {
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                // GradientDrawable clamps the radius to half the smaller side, so with the fixed
                // button height the ends become full semicircles: a pill shape.
                cornerRadius = 999f
            }
            // Sizes come from the lazy companion values, computed once on first read and shared by
            // every overlay.
            setPadding(
                horizontalPadding.value,
                verticalPadding.value,
                horizontalPadding.value,
                verticalPadding.value
            )
            // Relative drawables put the keyboard icon at the start side, left in left-to-right
            // layouts and right in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                context.getDrawable(R.drawable.sc_ic_keyboard), null, null, null
            )
            // A dip unit, unlike sp, does not scale with the user's font size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            // Keeps the button's current font family and only switches it to bold.
            setTypeface(typeface, Typeface.BOLD)
            isAllCaps = false
            compoundDrawablePadding = drawablePadding.value
            visibility = View.GONE
            setOnClickListener {
                buttonActionHandler?.controller?.onKeyboardButtonClicked()
            }

            // Pinned to the bottom centre with a fixed height; the bottom margin lifts it above
            // the container's edge.
            layoutParams = FrameLayout.LayoutParams(
                WRAP_CONTENT,
                buttonHeight.value,
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            ).apply {
                setMargins(0, 0, 0, buttonBottomMargin.value)
            }
        }
        containerView.addView(keyboardButton)

        editContainer = LinearLayout(containerView.context).apply {
            orientation = LinearLayout.VERTICAL
            // No top padding, so the back button sits flush with the panel's top edge.
            setPadding(editCardPadding.value, 0, editCardPadding.value, editCardPadding.value)
            visibility = View.GONE
        }
        containerView.addView(
            editContainer, FrameLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            )
        )

        // Empty placeholder content; showCardForEditing replaces it with real data.
        val config = EditableCardData("")

        // Picks the sub view that matches the card data type
        val cardSubView = if (EditableCardData::class.java == EditableCardData::class.java) {
            EditableCardView(containerView.context)
        } else {
            if (EditableCardData::class.java != TextCardData::class.java) {
                throw IllegalStateException("Unsupported configuration type")
            }
            TextCardView(containerView.context)
        }
        // Events raised by the card sub view go to a CardsCarouselListenerDelegate that holds this
        // overlay.
        cardSubView.listener = CardsCarouselListenerDelegate(this@LabelCardsOverlay)
        // The cast throws ClassCastException if cardSubView is a TextCardView.
        editableCardView = cardSubView as EditableCardView

        val backButton = ImageButton(containerView.context).apply {
            background = null
            setPadding(0, 0, 0, 0)
            setImageResource(R.drawable.sc_validation_button_back)
            // Ends editing through the card itself rather than through dismissEditing.
            setOnClickListener {
                editableCardView.finishEditing()
            }
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(0, 0, 0, backButtonBottomMargin.value)
            }
        }
        // Added before the card so the vertical LinearLayout places it above the card.
        editContainer.addView(backButton)

        cardView = CardView(containerView.context, cardSubView)
            .apply {
                setCardData(config)
            }
        editContainer.addView(cardView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))

        // Setup carousel
        cardsCarousel.visibility = View.GONE
        cardsCarousel.setCardsFadingEdgeLength(fadingEdgeLength.value)
        // Added last, so in this FrameLayout it draws over the backdrop, the button and the
        // editing panel.
        containerView.addView(cardsCarousel)
    }

    /**
     * The data is applied at once, while focus and the keyboard request wait 100 ms on the panel's
     * message queue; calling twice in quick succession schedules two such requests and cancels
     * neither.
     */
    fun showCardForEditing(cardData: EditableCardData) {
        cardView.setCardData(cardData)
        editContainer.postDelayed({
            editableCardView.takeFocus()
            (overlayLayout.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    /**
     * Safe to call repeatedly: only the first call after construction or after dismissEditing
     * registers a listener.
     */
    fun installLayoutListener() {
        if (globalLayoutListener == null) {
            globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on every layout pass of the container; for example, if keyboardTranslation
                // returns -300f, the panel moves up by 300 px.
                editContainer.translationY = keyboardTranslation().toFloat()
            }
            containerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    /**
     * Hides the keyboard tied to editText's window and then drops its focus; both steps use
     * whatever editText holds at that moment.
     */
    fun hideKeyboard() {
        val imm =
            overlayLayout.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText?.windowToken, 0)
        editText?.clearFocus()
    }

    fun dismissEditing() {
        // Clearing the field afterwards lets a later installLayoutListener register a fresh
        // listener; the panel's translationY keeps its last value.
        globalLayoutListener?.let { containerView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        globalLayoutListener = null
        editContainer.visibility = View.GONE
    }

    /**
     * Hidden skips prepareButtonBar and leaves the collapsed state as it was. Only Expanded and
     * Collapsed change it.
     */
    fun setCarouselVisibility(panelState: PanelState, animate: Boolean) {
        cardsCarousel.visibility =
            if (panelState == PanelState.Hidden) View.GONE else View.VISIBLE

        // prepareButtonBar runs before setCollapsed in both visible states, so the bar is ready
        // before any collapse animation starts.
        when (panelState) {
            PanelState.Expanded -> {
                cardsCarousel.prepareButtonBar()
                cardsCarousel.visibility = View.VISIBLE
                cardsCarousel.setCollapsed(false, animate)
            }
            PanelState.Collapsed -> {
                cardsCarousel.prepareButtonBar()
                cardsCarousel.visibility = View.VISIBLE
                cardsCarousel.setCollapsed(true, animate)
            }
            PanelState.Hidden -> {
                cardsCarousel.visibility = View.GONE
            }
        }
    }

    /**
     * AcceptAndRestart shows the validate and retry buttons, and CancelOnly shows only cancel. In
     * both cases the bar is always visible.
     */
    fun setButtonBarStyle(action: ValidationFlowAction) {
        when (action) {
            // Each call replaces buttonBarSettings with a new object rather than changing the
            // current one.
            ValidationFlowAction.AcceptAndRestart -> {
                cardsCarousel.buttonBarSettings =
                    ButtonBarSettings(
                        showMode = ButtonBarShowMode.Always,
                        showValidateButton = true,
                        showRetryButton = true
                    )
            }
            ValidationFlowAction.CancelOnly -> {
                // Only showMode is passed, so every other ButtonBarSettings field takes its
                // declared default.
                cardsCarousel.buttonBarSettings =
                    ButtonBarSettings(
                        showMode = ButtonBarShowMode.Always
                    )
            }
        }
    }

    /**
     * Each value uses lazy's default synchronized mode: it is computed on first read, then cached
     * and shared by every overlay for the life of the process.
     */
    companion object {
        private val drawablePadding = lazy(Dp4PxSupplier())

        private val verticalPadding = lazy(Dp8PxSupplier())
        private val horizontalPadding = lazy(Dp16PxSupplier())

        private val buttonBottomMargin = lazy(Dp40PxSupplier())
        private val buttonHeight = lazy(Dp40PxSupplierAlt())

        /**
         * Uses the same supplier type as horizontalPadding but a separate lazy, so it is computed
         * and cached on its own.
         */
        private val backButtonBottomMargin = lazy(Dp16PxSupplier())

        private val editCardPadding = lazy(PaddingPxFunction.instance)
        private val fadingEdgeLength = lazy(Dp100PxSupplier())
    }
}
