/*
 * Builds and caches SRC_IN color filters keyed by color resource id, so each color's filter is
 * created from the application context once and reused on later lookups; the green and white
 * properties read from the same cache.
 */
package com.instacart.telvaren.v2.util

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.SparseArray
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.telvaren.v2.ISApplication
import com.instacart.shopper.api.util.ISColorFilterCache

class ISColorFilterCacheImpl(private val context: ISApplication): ISColorFilterCache {

    /**
     * Several names share a color resource, so they also share one cached filter.
     */
    enum class ISColorFilter(@ColorRes val colorRes: Int) {

        Black(R.color.ds_brand_secondary_dark),
        ChatBgCustomer(R.color.ds_system_grayscale_20),
        ChatBgShopper(R.color.ds_brand_primary_regular),
        Green(R.color.ds_brand_primary_regular),
        Gray2(R.color.ds_system_grayscale_20),
        Gray3(R.color.ds_system_grayscale_30),
        Gray4(R.color.ds_brand_secondary_regular),
        Gray5(R.color.ds_brand_secondary_regular),
        LinkTextColor(com.instacart.trailmix.R.color.mint_40),
        Orange(com.instacart.trailmix.R.color.lemon_30),
        White(R.color.ds_system_grayscale_00)
    }

    private val colorFilterCache = SparseArray<ColorFilter>()

    override fun getCachedColorFilter(@ColorRes colorRes: Int): ColorFilter {
        // On a miss, the resource's color is resolved and the new filter is stored before it is
        // returned; for example a second Green lookup gets the same instance as the first.
        return colorFilterCache[colorRes] ?:
        PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN).also {
            colorFilterCache.put(colorRes, it)
        }
    }

    override val greenColorFilter get() = getCachedColorFilter(ISColorFilter.Green.colorRes)

    override val whiteColorFilter get() = getCachedColorFilter(ISColorFilter.White.colorRes)
}
