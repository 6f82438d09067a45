/*
 * Builds a core-preferences delegate for a key. It picks the percentage-feature strategy when the
 * default is a PercentageFeature or null, and the generic strategy otherwise.
 */
package com.instabug.library.internal.sharedpreferences

import com.instabug.library.percentagefeatures.PercentageFeature
import com.instabug.library.percentagefeatures.PercentageFeatureStrategy

internal class CorePrefPropertyFactory {

    fun <T> cached(default: T, discriminator: String): CorePrefDelegate<T> = when (default) {
        is PercentageFeature?,
        -> CorePrefDelegate(discriminator, default, PercentageFeatureStrategy())

        else -> CorePrefDelegate(discriminator, default, GenericPrefStrategy())
    }

}
