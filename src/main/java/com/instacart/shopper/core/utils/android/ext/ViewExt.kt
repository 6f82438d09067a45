/*
 * Small, independent view helpers. Only isFullyVisible ties into the other classes: it wraps
 * ViewShownObservable so subscribers get isShown at once and again before each draw.
 */
package com.instacart.shopper.core.utils.android.ext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

fun View.hideKeyboard() {
    // The safe cast turns the call into a no-op when the service is not an InputMethodManager.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.roundCorners(
    @ColorInt color: Int? = null,
    @ColorInt strokeColor: Int? = null,
    strokeWidth: Int? = null,
    @DimenRes cornerRadius: Int
) {
    val shape = GradientDrawable()
    color?.let { shape.setColor(it) }
    // cornerRadius is a dimension resource id, converted to pixels here.
    shape.cornerRadius = this.resources.getDimension(cornerRadius)
    // strokeWidth without strokeColor throws; strokeColor given alone is ignored.
    strokeWidth?.let { stroke ->
        if (strokeColor == null) {
            throw IllegalArgumentException("You must provide strokeColor with strokeWidth")
        }
        shape.setStroke(stroke, strokeColor)
    }
    // Replaces whatever background the view had.
    this.background = shape
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // The cast throws when the params are unset or are not margin params.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(left, top, right, bottom)
}

/** Emits whether the view is shown, at once and again before every draw, until disposed. */
fun View.isFullyVisible(): io.reactivex.rxjava3.core.Observable<Boolean> =
    io.reactivex.rxjava3.core.Observable.create(ViewShownObservable(this))
