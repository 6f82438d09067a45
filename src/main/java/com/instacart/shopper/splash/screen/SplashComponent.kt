/*
 * Dagger subcomponent for the splash activity; its factory binds the privacy preference provider,
 * and inject fills the activity.
 */
package com.instacart.shopper.splash.screen

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface SplashComponent {
    @Subcomponent.Factory
    interface Factory {
        fun newInstance(@BindsInstance provider: PrivacyPreferenceServiceProvider): SplashComponent
    }

    interface Parent : SplashComponentParent

    fun inject(activity: SplashActivity)
}
