/*
 * Results for the settings MVI flow: either the loaded screen data (shopper, debug-build flag,
 * sections) or a one-off screen effect to deliver.
 */
package com.instacart.shopper.settings.impl

import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.mvi.MviResult

sealed class SettingsResult: MviResult() {

    data class ScreenLoaded(
        val shopper: ISDriver,
        val isDebugBuild: Boolean,
        val sections: ArrayList<SettingsSection>
    ): SettingsResult()

    data class ViewEffect(val effect: SettingsScreenEffect): SettingsResult()
}
