package com.instacart.rise.android.config

import android.annotation.SuppressLint
import android.content.SharedPreferences

/**
 * Reads and writes Rise's string preferences; writes are committed before returning.
 */
class SharedPreferencesDelegateImpl(
    private val sharedPreferences: SharedPreferences,
) {
    @SuppressLint("ApplySharedPref")
    fun putString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).commit()
    }

    fun getString(key: String): String? = sharedPreferences.getString(key, null)
}
