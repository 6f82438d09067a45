package com.instabug.library.internal.sharedpreferences

import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.PercentageFeatureStrategy

internal class CorePrefPropertyFactory {

    /**
     * A null default also matches `is PercentageFeature?`, so it gets the percentage strategy.
     */
    fun create(defaultValue: Any?, key: String) = when (defaultValue) {
        is PercentageFeature?,
        -> CorePrefDelegate(key, defaultValue, PercentageFeatureStrategy())

        else -> CorePrefDelegate(key, defaultValue, GenericPrefStrategy())
    }

}
