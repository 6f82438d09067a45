/*
 * A no-argument click handler that forwards the model's deeplink to onClick; the model's text is
 * not passed.
 */
package com.instacart.shopper.compliance.tunnels.bridges

internal class CustomActionLambda(private val onClick: ((String) -> Unit), private val model: DeeplinkActionServiceModel) : () -> Unit {
    override fun invoke() {
        onClick(model.deeplink)
    }
}
