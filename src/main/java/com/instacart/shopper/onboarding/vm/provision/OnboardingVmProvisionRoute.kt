package com.instacart.shopper.onboarding.vm.provision


import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
class OnboardingVmProvisionRoute(host: String) : Route(path = host)
