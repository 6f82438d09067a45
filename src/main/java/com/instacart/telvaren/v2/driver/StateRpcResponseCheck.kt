package com.instacart.telvaren.v2.driver

import com.instacart.shopper.omega.state.rpc.OmegaStateRpcException
import com.squareup.wire.Message
import io.reactivex.rxjava3.functions.Function
import kotlin.reflect.KClass

class StateRpcResponseCheck(private val responseClass: KClass<*>) : Function<Any, Any> {

    override fun apply(it: Any): Any {
        // A response that is not a responseClass instance throws OmegaStateRpcException naming the
        // expected response class.
        return (it.takeIf(responseClass::isInstance) as Message<*, *>?) ?: throw OmegaStateRpcException(
            "State RPC response is not [${responseClass.simpleName}]"
        )
    }
}
