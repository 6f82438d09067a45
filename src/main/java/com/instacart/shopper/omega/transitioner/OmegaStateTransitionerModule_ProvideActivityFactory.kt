/*
 * Dagger factory for ComponentActivity whose get returns null on every call.
 */
package com.instacart.shopper.omega.transitioner

import androidx.activity.ComponentActivity
import dagger.internal.Factory

class OmegaStateTransitionerModule_ProvideActivityFactory : Factory<ComponentActivity> {
    override fun get(): ComponentActivity? = null
}
