// Stand-in for the identity-verification SDK's InflaterProvider: the layout inflater for a view, and
// small view settings (text alignment, button width).
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object InflaterProvider {
    fun inflater(view: View): LayoutInflater = LayoutInflater.from(view.context)

    fun setAlignment(view: TextView, alignment: TextAlignment) {
        view.textAlignment = when (alignment) {
            TextAlignment.START -> View.TEXT_ALIGNMENT_VIEW_START
            TextAlignment.CENTER -> View.TEXT_ALIGNMENT_CENTER
            TextAlignment.END -> View.TEXT_ALIGNMENT_VIEW_END
        }
    }

    fun setWidthType(view: View, type: ButtonWidthType) {
        val params = view.layoutParams ?: return
        params.width = if (type == ButtonWidthType.MAX_WIDTH) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
    }
}
