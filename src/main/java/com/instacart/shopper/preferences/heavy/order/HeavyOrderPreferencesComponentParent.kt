/*
 * Implemented by the activity's host to supply the factory that inject() uses.
 */
package com.instacart.shopper.preferences.heavy.order

interface HeavyOrderPreferencesComponentParent {
    fun heavyOrderPreferencesComponent(): HeavyOrderPreferencesComponent.Factory
}
