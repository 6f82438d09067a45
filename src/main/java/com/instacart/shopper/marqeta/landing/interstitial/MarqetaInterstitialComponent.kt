/*
 * Parent exposes the generated Dagger factory that MarqetaInterstitialActivity.inject uses to
 * obtain its intent provider.
 */
package com.instacart.shopper.marqeta.landing.interstitial

import com.instacart.telvaren.v2.DaggerISAppComponent

interface MarqetaInterstitialComponent {
    interface Parent {
        fun marqetaInterstitialComponent(): DaggerISAppComponent.MarqetaInterstitialComponent_17ed2a1eFactory
    }
}
