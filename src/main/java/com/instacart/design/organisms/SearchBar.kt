package com.instacart.design.organisms

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.instacart.design.R
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.icon.IconResource
import com.instacart.design.inputs.TextChangedEvent
import com.instacart.design.inputs.internal.focusAndShowKeyboard
import com.instacart.design.internal.Utils
import com.instacart.design.internal.tint
import com.instacart.design.organisms.search.SearchInput
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.setOnClick

/**
 * The SearchBar organism component.
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val iconSize = resources.getDimensionPixelSize(R.dimen.ds_icon_size_small)
    private val searchButton: ConstraintLayout
    private val searchButtonStartIcon: ImageView
    private val searchButtonText: TextView
    private val searchButtonEndIcon: ImageView
    private val searchMenu: ViewGroup
    val searchInput: SearchInput

    private var previouslyTypedString = ""
    private var onInputTextChanged: ((CharSequence) -> Unit)? = null
    private var onInputTextChangedEvent: ((TextChangedEvent) -> Unit)? = null
    private var onEnterAction: (() -> Boolean)? = null
    private var searchButtonCallback: (() -> Unit)? = null

    /**
     * Setting the current mode again does nothing, so the transition runs and the keyboard opens
     * only when the mode actually changes.
     */
    var mode: Mode = Mode.BUTTON
        set(value) {
            if (field != value) {
                // Started before the visibility changes so that the swap between button and input
                // is animated.
                TransitionManager.beginDelayedTransition(this, null)
                searchButton.visibility = if (value == Mode.BUTTON) View.VISIBLE else View.GONE
                searchMenu.visibility = if (value == Mode.BUTTON) View.VISIBLE else View.GONE
                searchInput.visibility = if (value == Mode.INPUT) View.VISIBLE else View.GONE
                field = value
                // show input focus when set to input
                if (value == Mode.INPUT) {
                    // Runs only on entering INPUT, after the input has been made visible.
                    searchInput.editText.focusAndShowKeyboard()
                }
            }
        }

    init {
        View.inflate(context, R.layout.ds_internal_search_bar, this)

        searchButton = findViewById(R.id.searchButton)
        searchButtonStartIcon = findViewById(R.id.searchButtonStartIcon)
        searchButtonText = findViewById(R.id.searchButtonText)
        searchButtonEndIcon = findViewById(R.id.searchButtonEndIcon)
        searchMenu = findViewById(R.id.searchMenu)
        searchInput = findViewById(R.id.searchInput)

        setSearchButtonRadius()

        // search bar button visibility
        searchButton.setOnClick { searchButtonCallback?.invoke() }
        // A search icon is the default end icon until a caller replaces or hides it.
        setButtonEndIcon(Icons.Search)
        searchButtonEndIcon.setAccessibilityNodeInfo { _, info -> info.contentDescription = searchButtonEndIcon.contentDescription }
        searchInput.endButton.setAccessibilityNodeInfo { _, info -> info.contentDescription = searchInput.endButton.contentDescription ?: "cancel search" }

        // search input listener
        searchInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // no implementation yet
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no implementation yet
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A shorter text than last time counts as a backspace, and no character is
                // reported.
                val isBackspace = previouslyTypedString.length > s.length
                // This is the tail beyond the previous length. For example, "app" to "apple" gives
                // "le". A same-length replacement gives "".
                val inputChar = if (isBackspace) "" else s.subSequence(previouslyTypedString.length, s.length).toString()
                // The baseline is updated before the listeners run, so a change made by a listener
                // is compared against this text.
                previouslyTypedString = s.toString()
                // The reported position is the end of the changed range. For example, start 3 and
                // count 2 gives 5.
                onInputTextChangedEvent?.invoke(TextChangedEvent(s, inputChar, isBackspace, start + count))
                onInputTextChanged?.invoke(s.toString())
            }
        })

        // Returning false when no handler is set leaves the editor action unconsumed, so default
        // handling still applies.
        searchInput.editText.setOnEditorActionListener { _, _, _ ->
            onEnterAction?.invoke() ?: false
        }
    }

    private fun setSearchButtonRadius() {
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.ds_radius_searchbar).toFloat()
        val color = ContextCompat.getColor(context, R.color.ds_search_bar_button_color_on_background)
        // The pressed state uses a colour derived from the base colour.
        searchButton.background =
            Utils.createButtonDrawable(color, cornerRadius, Utils.pressedColor(color), color)
    }

    /**
     * Icons are drawn at the small icon size and tinted with the primary content colour.
     */
    private fun iconDrawable(icon: IconResource) =
        icon.toDrawable(context, iconSize)
            .tint(ContextCompat.getColor(context, R.color.ds_content_primary))

    /**
     * Searchbar mode - `BUTTON` state.
     * Sets the callback invoked when the searchbar button is selected.
     */
    fun setOnSearchBarSelected(callback: (() -> Unit)?) {
        searchButtonCallback = callback
    }

    /**
     * Searchbar mode - `BUTTON` state.
     * Sets the text of the searchbar button.
     */
    fun setButtonText(text: CharSequence) {
        searchButtonText.text = text
    }

    /**
     * Searchbar mode - `BUTTON` state.
     * Sets the text of the searchbar button from a string resource.
     */
    fun setButtonText(textRes: Int) {
        searchButtonText.setText(textRes)
    }

    /**
     * Searchbar mode - `BUTTON` state.
     * Sets the start icon; a null icon hides it.
     */
    fun setButtonStartIcon(icon: IconResource?) {
        // A null icon only hides the view and keeps the previous drawable.
        searchButtonStartIcon.isVisible = icon != null
        icon?.let {
            searchButtonStartIcon.setImageDrawable(iconDrawable(it))
        }
    }

    /**
     * Searchbar mode - `BUTTON` state.
     * By default, a search icon is set as the end icon; a null icon hides it.
     */
    fun setButtonEndIcon(icon: IconResource?) {
        searchButtonEndIcon.isVisible = icon != null
        icon?.let {
            searchButtonEndIcon.setImageDrawable(iconDrawable(it))
        }
    }

    /**
     * Searchbar mode - `BUTTON` state.
     * Sets the content description field for the end icon.
     */
    fun setButtonEndIconContentDescription(contentDescription: CharSequence?) {
        searchButtonEndIcon.contentDescription = contentDescription
    }

    /**
     * Searchbar mode - `BUTTON` state.
     * Sets the click listener on the end icon.
     */
    fun setOnButtonEndIconSelected(listener: (() -> Unit)?) {
        searchButtonEndIcon.internalSetOnClick(listener)
    }

    /**
     * Sets the listener called when the input value has changed. (provides access to `charSequence`)
     */
    fun setOnInputChangedListener(onInputTextChanged: ((CharSequence) -> Unit)?) {
        this.onInputTextChanged = onInputTextChanged
    }

    /**
     * Sets the listener called when the input value has changed. (provides access to `TextChangedEvent`)
     */
    fun setOnInputChangedEventListener(onInputTextChanged: ((TextChangedEvent) -> Unit)?) {
        onInputTextChangedEvent = onInputTextChanged
    }

    /**
     * Sets the listener called when the editText's `onEditorActionListener` has been called.
     */
    fun setOnInputEnterActionListener(onEnterAction: (() -> Boolean)?) {
        this.onEnterAction = onEnterAction
    }

    /**
     * Call this method to set the hint property for the `EditText`. (searchInput)
     */
    fun setInputHint(hint: CharSequence?) {
        searchInput.editText.hint = hint
    }

    /**
     * Call this method to set the hint property for the `EditText`. (searchInput)
     */
    fun setInputHint(hintRes: Int) {
        searchInput.editText.setHint(hintRes)
    }

    /**
     * Call this method to set the start icon for the `EditText`. (searchInput)
     */
    fun setInputStartButtonIcon(icon: IconResource?) {
        // Unlike the button icons, a null icon here also clears the drawable.
        searchInput.startButton.isVisible = icon != null
        searchInput.startButton.setImageDrawable(icon?.let {
            iconDrawable(it)
        })
    }

    /**
     * Call this method to set the content description field for the `startButton`.
     */
    fun setInputStartButtonIconContentDescription(contentDescription: CharSequence?) {
        searchInput.startButton.contentDescription = contentDescription
    }

    /**
     *  Call this method to set the ImeOptions property for the `EditText`. (searchInput).
     */
    fun setInputImeOptions(imeOptions: Int) {
        searchInput.editText.imeOptions = imeOptions
    }

    /**
     * Call this method to set the inputType property for the `EditText`.
     */
    fun setInputType(type: Int) {
        searchInput.editText.inputType = type
    }

    /**
     * Call this method to set the end icon for the `EditText`. (searchInput)
     */
    fun setInputEndButtonIcon(icon: IconResource?) {
        searchInput.endButton.apply {
            isVisible = icon != null
            setImageDrawable(icon?.let { iconDrawable(it) })
        }
    }

    /**
     * Call this method to set the content description field for the `endButton`.
     */
    fun setInputEndButtonIconContentDescription(contentDescription: CharSequence?) {
        searchInput.endButton.contentDescription = contentDescription
    }

    /**
     * Call this method to set the selection position for the `EditText`. (searchInput)
     */
    fun setInputSelection(index: Int) {
        // The index must lie within the current text length, or EditText throws.
        searchInput.editText.setSelection(index)
    }

    /**
     * Call this method to set the radius for the `EditText`. (searchInput)
     */
    fun setInputButtonRadius(cornerRadius: Float) {
        searchInput.setInputButtonRadius(cornerRadius)
    }

    /**
     * Call this method to add a click listener to the start input icon for the `EditText`.
     */
    fun setOnInputStartButtonSelected(listener: (() -> Unit)?) {
        searchInput.startButton.internalSetOnClick(listener)
    }

    /**
     * Call this method to add a click listener to the end input icon for the `EditText`.
     */
    fun setOnInputEndButtonSelected(listener: (() -> Unit)?) {
        searchInput.endButton.internalSetOnClick(listener)
    }

    /**
     * Searchbar mode - `INPUT` state.
     */
    fun getInputText(): CharSequence {
        // This is the EditText's live buffer, so it changes as the user types.
        return searchInput.editText.text
    }

    /**
     * Searchbar mode - `INPUT` state.
     */
    fun setInputText(text: CharSequence) {
        // This fires the text watcher, so the change listeners run and the backspace baseline is
        // reset to this text.
        searchInput.editText.setText(text)
    }

    /**
     * With a listener, the view gets a ripple and is exposed to accessibility. With null, it loses
     * both and its descendants are hidden from accessibility as well.
     */
    private fun View.internalSetOnClick(listener: (() -> Unit)?) {
        foreground = if (listener != null) {
            // Mutated so that ripple state is not shared with other views that use the same
            // drawable.
            AppCompatResources.getDrawable(context, R.drawable.ds_selector_ripple)?.mutate()
        } else null
        setOnClick(listener)
        importantForAccessibility = if (listener == null) {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    /**
     * Searchbar modes.
     */
    enum class Mode {
        /**
         * When the searchbar is in this mode, the searchbar is inactive.
         */
        BUTTON,

        /**
         * When the searchbar is in this mode, the searchbar input is currently active.
         */
        INPUT
    }
}
