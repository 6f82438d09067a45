/*
 * Shows long toasts through the wrapper's application context rather than through the themed
 * wrapper itself.
 */
package com.instacart.telvaren.v2

import android.widget.Toast
import androidx.appcompat.view.ContextThemeWrapper

class ToastLauncherImpl(private val context: ContextThemeWrapper) {
    fun toast(text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG)
              .show()
    }
}
