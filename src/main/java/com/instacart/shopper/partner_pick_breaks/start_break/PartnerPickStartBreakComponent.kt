/*
 * Dagger component that injects PartnerPickStartBreakActivity using bindings it reads from a
 * Parent dependency. The activity creates it through Factory.create(parent) and then calls inject
 * on it.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.data.util.MediaPlayerApi
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepoImpl
import dagger.Component

@Component(
    dependencies = [PartnerPickStartBreakComponent.Parent::class]
)
interface PartnerPickStartBreakComponent {

    /**
     * Parent supplies the breaks repo, media player, driver, roulette and intent provider that the
     * component can draw on for injection.
     */
    interface Parent {
        fun breaksRepo(): PartnerPickBreaksRepoImpl

        fun mediaPlayerApi(): MediaPlayerApi

        fun driverProvider(): DriverProvider

        fun partnerPickRouletteProvider(): PartnerPickRouletteImpl

        fun intentProvider(): DefaultIntentProvider
    }

    fun inject(activity: PartnerPickStartBreakActivity)

    @Component.Factory
    interface Factory {
        fun create(providers: Parent): PartnerPickStartBreakComponent
    }
}
