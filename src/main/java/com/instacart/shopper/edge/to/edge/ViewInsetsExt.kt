package com.instacart.shopper.edge.to.edge

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import io.reactivex.rxjava3.core.Observable

/**
 * The view's navigation bar insets, emitted each time they are applied to the view.
 */
val View.insets: Observable<Insets>
    get() = Observable.create(ViewInsetsOnSubscribe(this))

/**
 * Adds the system bar insets to the margins of the view to ensure the content inside the view is
 * not obscured by system UI elements such as the status bar or navigation bar.
 *
 * It preserves any initial margins and adds the system bar insets to them.
 */
fun View.systemBarsPadding() {
    windowInsetsPadding(type = WindowInsetsCompat.Type.systemBars())
}

/**
 * A variant of [systemBarsPadding] that also applies the IME (Input Method Editor) inset and keeps
 * listening for inset changes, to avoid the IME covering the view when it appears.
 */
fun View.systemBarsPaddingWithImePadding() {
    setWindowInsetsPadding(
        type = WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars(),
        observe = true,
        consume = true,
    )
}

/**
 * Adds the insets of the given type to the margins of the view once and consumes them.
 */
@Suppress("unused")
fun View.windowInsetsPadding(@WindowInsetsCompat.Type.InsetsType type: Int = WindowInsetsCompat.Type.systemBars()) {
    setWindowInsetsPadding(
        type = type,
        observe = false,
        consume = true,
    )
}

private fun View.setWindowInsetsPadding(
    @WindowInsetsCompat.Type.InsetsType type: Int,
    observe: Boolean,
    consume: Boolean
) {
    // This replaces any inset listener already set on the view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        val typeInsets = insets.getInsets(type)
        val consumeWindowInsets = applyWindowInsetsPadding(
            insets = typeInsets,
            observe = observe,
            consume = consume
        )
        // Returning CONSUMED stops child views from receiving these insets.
        if (consumeWindowInsets) WindowInsetsCompat.CONSUMED else insets
    }
}

private fun View.applyWindowInsetsPadding(
    insets: Insets,
    observe: Boolean,
    consume: Boolean
): Boolean {
    // The original margins are copied once and cached in a tag, so each inset pass adds to them
    // instead of stacking. A top margin of 8 with a 24 inset stays 32, not 56. The view's layout
    // params must be MarginLayoutParams, or the cast throws.
    val initialMargins = getTag(R.id.edge_to_edge_initial_layout_params) as? MarginLayoutParams
        ?: (layoutParams as MarginLayoutParams).let(::MarginLayoutParams).also {
            setTag(R.id.edge_to_edge_initial_layout_params, it)
        }

    updateLayoutParams<MarginLayoutParams> {
        leftMargin = initialMargins.leftMargin + insets.left
        topMargin = initialMargins.topMargin + insets.top
        rightMargin = initialMargins.rightMargin + insets.right
        bottomMargin = initialMargins.bottomMargin + insets.bottom
    }

    // In one-shot mode the listener removes itself after the first pass, so later inset changes
    // such as the IME appearing are not applied.
    if (!observe) {
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }

    return consume
}
