package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * An AppBarLayout that takes its window insets from the app's inset provider instead of from the
 * view tree; it lives in this package to reach the inset handling that AppBarLayout keeps to it.
 */
class HackyAppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppBarLayout(context, attrs) {

    private var insetsConsumed = false

    /**
     * When consumed, another view handles the top inset, so this layout applies none.
     */
    fun setInsetsConsumed(consumed: Boolean) {
        insetsConsumed = consumed
    }

    fun setInsets(insets: WindowInsetsCompat) {
        onWindowInsetChanged(if (insetsConsumed) insets.withoutTop() else insets)
    }

    fun topInsets(): Int = topInset
}

internal fun WindowInsetsCompat.withoutTop(): WindowInsetsCompat {
    val bars = getInsets(WindowInsetsCompat.Type.systemBars())
    return WindowInsetsCompat.Builder(this)
        .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(bars.left, 0, bars.right, bars.bottom))
        .build()
}
