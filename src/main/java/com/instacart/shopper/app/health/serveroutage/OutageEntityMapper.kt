/*
 * Unwraps an optional into a ServerOutageEntity by casting its value, so callers should filter out
 * empty optionals first.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import io.reactivex.rxjava3.functions.Function

internal object OutageEntityMapper: Function<ISOptional<*>, ServerOutageEntity> {
    override fun apply(isOptional: ISOptional<*>): ServerOutageEntity {
        // The cast throws at runtime if the held value is not a ServerOutageEntity.
        return isOptional.value() as ServerOutageEntity
    }
}
