/*
 * Carries out each effect from the host screen's view model, on the main thread as
 * ViewLifecycleObserver subscribes it. Three effects swap the child screen shown in the host
 * fragment, and StartSession refreshes the global analytics session and properties.
 */
package com.instacart.shopper.partner_pick.metrics.associate.host

import android.os.Bundle
import com.instacart.shopper.ext.DateExt
import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.metrics.associate.PartnerPickMetricsAssociateFragment
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsStoreFragment
import com.instacart.shopper.partner_pick.signin.PartnerPickSignInFragment
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar
import java.util.Date

class EffectConsumer(private val fragment: PartnerPickMetricsAssociateHostFragment) :
    Consumer<PartnerPickMetricsAssociateHostEffect> {

    override fun accept(effect: PartnerPickMetricsAssociateHostEffect) {
        when (effect) {
            is PartnerPickMetricsAssociateHostEffect.SignIn -> {
                fragment.putFragment(PartnerPickSignInFragment())
            }

            is PartnerPickMetricsAssociateHostEffect.StorePerformance -> {
                fragment.putFragment(PartnerPickMetricsStoreFragment())
            }

            is PartnerPickMetricsAssociateHostEffect.AssociatePerformance -> {
                fragment.putFragment(
                    PartnerPickMetricsAssociateFragment().apply {
                        arguments = Bundle().apply {
                            // The id travels under this key, so whatever reads these arguments
                            // must use the same key.
                            putLong("associate_id", effect.associateId)
                        }
                    }
                )
            }

            is PartnerPickMetricsAssociateHostEffect.StartSession -> {
                // Start a new analytics session once the current one is older than 30 minutes.
                PartnerPickAnalytics.session.apply {
                    // With generatedAt at 10:00, a check at 10:31 gives a cutoff of 10:01, and a
                    // new session replaces the old one; at 10:29 the cutoff is 9:59 and the
                    // session stays.
                    if (DateExt.add(Date(), Calendar.MINUTE, -30).after(generatedAt)) {
                        PartnerPickAnalytics.session = PartnerPickAnalytics.Companion.Session()
                    }
                }
                // This runs after any replacement, so session_id names the session now in use.
                // Because the right-hand map of plus wins, it also overrides any session_id
                // already in effect.properties.
                PartnerPickAnalytics.properties = effect.properties + mapOf(
                    "session_id" to PartnerPickAnalytics.session.id
                )
            }
        }
    }
}
