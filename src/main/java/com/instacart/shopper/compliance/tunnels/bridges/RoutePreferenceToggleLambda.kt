/*
 * Binds the model's id so that a one-argument switch callback becomes onClick(id, value).
 */
package com.instacart.shopper.compliance.tunnels.bridges

internal class RoutePreferenceToggleLambda(private val onClick: (String, Boolean) -> Unit, private val model: RoutePreferenceServiceModel) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        onClick(model.id, value)
    }

}
