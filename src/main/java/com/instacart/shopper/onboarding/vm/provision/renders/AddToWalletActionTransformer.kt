package com.instacart.shopper.onboarding.vm.provision.renders

import android.os.Bundle
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.RenderAction
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.onboarding.shared.v1.AddToWalletAction
import kotlin.jvm.functions.Function1

class AddToWalletActionTransformer(
    decoder: ProtoAdapter<*>
): ProtoActionTransformer(decoder) {
    override fun decodeToRenderAction(
        proto: Message<*, *>,
        onHook: Function1<String, Unit>,
        renderLabels: Bundle?
    ): RenderAction {
        // The cast throws ClassCastException if the decoder yields another message type. No field
        // of the proto reaches the render action.
        proto as AddToWalletAction
        return AddToWalletRenderAction()
    }
}
