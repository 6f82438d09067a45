package com.instabug.library.percentagefeatures

import android.content.SharedPreferences
import com.instabug.library.internal.sharedpreferences.ReadWriteStrategyPreferenceProperty

/**
 * a strategy class for percentage feature, that casts the preference object when getting and put
 * it in the shared prefs as a json string.
 */
class PercentageFeatureStrategy : ReadWriteStrategyPreferenceProperty.ReadWriteStrategy<Any?> {

    /**
     * A missing key returns the caller's default without parsing; a stored string is always parsed
     * into a new PercentageFeature.
     */
    override fun SharedPreferences.get(key: String, default: Any?): Any? {
        val defaultFeature = default as PercentageFeature?
        val feature = getString(
            key,
            null,
        ) ?: return defaultFeature

        return PercentageFeature().apply { fromJson(feature) }
    }

    override fun SharedPreferences.Editor.put(key: String, value: Any?): SharedPreferences.Editor {
        // A null value is written as a null string, which Android treats as removing the key.
        putString(key, (value as PercentageFeature?)?.toJson())
        return this
    }
}
