/*
 * Adapts one orientation item into an Android click listener that passes that orientation's key to
 * a callback.
 */
package com.instacart.shopper.achievement.landing.screen

import android.view.View
import com.instacart.shopper.achievement.api.data.AchievementLandingScreenResponse

class OrientationClickListener(
    private val onKeySelected: (String) -> Unit,
    private val orientation: AchievementLandingScreenResponse.Orientation
): View.OnClickListener {
    /**
     * The clicked view is ignored; only the orientation given at construction decides the key.
     */
    override fun onClick(view: View) {
        val key = orientation.key
        onKeySelected(key)
    }
}
