// Stand-in for the identity-verification SDK's button view: a button whose click action is set with
// setClickListener (the flag asks to show progress while the action runs; this button shows none).
package com.garsavex.sdk.internal

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

class ActionButton(context: Context) : AppCompatButton(context) {
    fun setClickListener(action: () -> Unit, showProgress: Boolean) {
        setOnClickListener { action() }
    }
}
