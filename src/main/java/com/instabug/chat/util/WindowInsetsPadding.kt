package com.instabug.chat.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Applies window insets padding to this view.
 *
 * @param applyTop Whether to apply the top inset.
 * @param applyBottom Whether to apply the bottom inset.
 * @param windowInsetType Insets type to achieve, e.g.: [WindowInsetsCompat.Type.systemBars]
 * @param insetsCallback Optional callback to get the insets, after layout updates
 */
fun View.applyWindowInsetsPadding(
    applyTop: Boolean,
    applyBottom: Boolean,
    windowInsetType: Int,
    insetsCallback: ((Insets) -> Unit)?,
) {
    // Captured once, before the listener, so every inset pass starts from the original padding
    // instead of adding to the last result. For example, a top padding of 16 with a top inset of
    // 24 stays 40 on every pass.
    val initialLeftPadding = paddingLeft
    val initialTopPadding = paddingTop
    val initialRightPadding = paddingRight
    val initialBottomPadding = paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(windowInsetType)

        // Negative insets are treated as 0. Left and right insets always apply, whatever the
        // flags.
        val leftInset = if (insets.left < 0) 0 else insets.left
        val topInset = if (applyTop && insets.top >= 0) insets.top else 0
        val rightInset = if (insets.right < 0) 0 else insets.right
        val bottomInset = if (applyBottom && insets.bottom >= 0) insets.bottom else 0

        view.setPadding(
            initialLeftPadding + leftInset,
            initialTopPadding + topInset,
            initialRightPadding + rightInset,
            initialBottomPadding + bottomInset
        )

        insetsCallback?.invoke(insets)

        // Returning CONSUMED keeps these insets from reaching child views.
        WindowInsetsCompat.CONSUMED
    }
}
