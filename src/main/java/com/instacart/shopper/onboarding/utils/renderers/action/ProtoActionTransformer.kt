/*
 * Base class for transformers of one message type: the adapter decodes the packed bytes and also
 * supplies the type URL that the transformer is registered under.
 */
package com.instacart.shopper.onboarding.utils.renderers.action

import android.os.Bundle
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

abstract class ProtoActionTransformer<E : Message<*, *>, T : RenderAction>(val adapter: ProtoAdapter<E>) {
    abstract fun decodeToRenderAction(message: E, handler: (Action) -> Unit, arguments: Bundle?): T
}
