// Stand-in for the identity-verification SDK's view binding of the consent layout: title, texts,
// the four points, the link and the two buttons in a constraint layout, built in code.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class ConsentViewBinding private constructor(
    val background: View,
    val consentTitle: TextView,
    val text: TextView,
    val first: TextView,
    val second: TextView,
    val third: TextView,
    val fourth: TextView,
    val link: TextView,
    val consentAgree: ActionButton,
    val consentCancel: ActionButton
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ConsentViewBinding {
            val context = inflater.context
            val background = ConstraintLayout(context)
            val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val texts = List(7) { TextView(context).also(column::addView) }
            background.addView(column)
            val agree = ActionButton(context).apply { id = View.generateViewId() }
            val cancel = ActionButton(context).apply { id = View.generateViewId() }
            // Neither button gets constraints, so ConstraintLayout puts both at its top-left
            // corner over the text column, unlike a binding inflated from a layout file.
            background.addView(agree, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            background.addView(cancel, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            parent.addView(background)
            return ConsentViewBinding(background, texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], agree, cancel)
        }
    }
}
