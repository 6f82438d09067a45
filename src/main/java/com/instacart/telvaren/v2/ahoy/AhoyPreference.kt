package com.instacart.telvaren.v2.ahoy

import android.content.SharedPreferences
import com.instacart.shopper.mapbox.MapboxRouletteImpl

/**
 * The !! relies on the non-null defaultValue, which is returned when the key is absent.
 */
fun cachedStringPref(
    preferences: SharedPreferences,
    key: String,
    defaultValue: String,
    onCached: (oldValue: String, newValue: String) -> Unit,
): MapboxRouletteImpl = MapboxRouletteImpl(
    { preferences.getString(key, defaultValue)!! },
    { value: String -> preferences.edit().putString(key, value).apply() },
    onCached,
)
