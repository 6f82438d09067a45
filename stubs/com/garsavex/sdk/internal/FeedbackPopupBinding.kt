// Stand-in for the identity-verification SDK's view binding of the feedback popup layout: a popup
// holding one text, built in code.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.garsavex.sdk.views.autoselfie.popup.PopupView

internal class FeedbackPopupBinding private constructor(val root: PopupView, val popup: PopupView, val popupText: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FeedbackPopupBinding {
            val popup = PopupView(inflater.context, null)
            val text = TextView(inflater.context)
            popup.addView(text)
            if (attachToParent) parent?.addView(popup)
            return FeedbackPopupBinding(popup, popup, text)
        }
    }
}
