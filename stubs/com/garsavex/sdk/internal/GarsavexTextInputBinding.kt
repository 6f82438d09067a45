// Stand-in for the identity-verification SDK's view binding of the text input layout: label, field
// and error text, built in code.
package com.garsavex.sdk.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

class GarsavexTextInputBinding private constructor(val label: TextView, val editText: EditText, val error: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): GarsavexTextInputBinding {
            val context = inflater.context
            val label = TextView(context)
            val editText = EditText(context)
            val error = TextView(context).apply { visibility = View.GONE }
            parent.addView(label)
            parent.addView(editText)
            parent.addView(error)
            return GarsavexTextInputBinding(label, editText, error)
        }
    }
}
