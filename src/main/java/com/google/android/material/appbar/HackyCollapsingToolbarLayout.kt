package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.WindowInsetsCompat

/**
 * A CollapsingToolbarLayout that takes its window insets from the app's inset provider instead of
 * from the view tree; it lives in this package to reach the inset handling that
 * CollapsingToolbarLayout keeps to it.
 */
class HackyCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CollapsingToolbarLayout(context, attrs) {

    private var addTopInsets = true

    /**
     * With false, another view handles the top inset, so this layout adds none.
     */
    fun setAddTopInsets(add: Boolean) {
        addTopInsets = add
    }

    fun setInsets(insets: WindowInsetsCompat) {
        onWindowInsetChanged(if (addTopInsets) insets else insets.withoutTop())
    }
}
