/*
 * Opens the private preferences file main_worker_prefs once at construction and exposes it
 * module-internally as sharedPrefs.
 */
package com.instacart.shopper.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.view.ContextThemeWrapper

class MainWorkerPreferencesImpl(context: ContextThemeWrapper) {
    internal val sharedPrefs: SharedPreferences
        = context.getSharedPreferences("main_worker_prefs", Context.MODE_PRIVATE)
}
