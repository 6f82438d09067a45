/*
 * Sets up a deep link activity for onboarding links from the application's Dagger parent. inject
 * fills three fields: a registry of the links this module handles, the callbacks from the
 * component, and a delegate built from that registry. onCreate runs create before the base class
 * so these fields are set before the base class needs them.
 */
package com.telvaren.onboarding.navigation

import android.os.Bundle
import com.airbnb.deeplinkdispatch.BaseRegistry
import com.airbnb.deeplinkdispatch.base.Utils
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.navigation.BaseDeeplinkActivity
import com.instacart.shopper.navigation.DeeplinkCallback
import com.instacart.shopper.navigation.DeeplinkDelegate
import com.telvaren.dagger.DaggerActivity
import dagger.internal.Preconditions

class OnboardingDeepLinkActivity: BaseDeeplinkActivity(), DaggerActivity<ApplicationParent> {

    lateinit var registries:  Set<BaseRegistry>

    override lateinit var deeplinkCallbacks:  Set<DeeplinkCallback>

    override lateinit var deeplinkDelegate:  DeeplinkDelegate

    override fun inject(savedInstanceState: Bundle?, dependencies: ApplicationParent) {
        val component = dependencies
        registries = setOf(
            OnboardingDeepLinksRegistry(Utils.readMatchIndexFromStrings(arrayOf(
                "method\ttelvaren://change_email\tcom.telvaren.onboarding.navigation.OnboardingDeepLinks\tonboardingChangeEmail\n"
            )), emptyArray<String>())
        )
        // checkNotNullFromComponent rejects a null set from the component instead of letting it
        // reach the lateinit field.
        deeplinkCallbacks = Preconditions.checkNotNullFromComponent(component.deeplinkCallbacks()) as Set<DeeplinkCallback>
        // The delegate sees only the registries built above, so links not listed there are not
        // matched by this activity.
        deeplinkDelegate = DeeplinkDelegate(registries, emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        create(savedInstanceState)
        super.onCreate(savedInstanceState)
    }
}
