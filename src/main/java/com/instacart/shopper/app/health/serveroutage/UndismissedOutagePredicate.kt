/*
 * Passes only optionals that hold an outage whose dismissed value is null, so empty results and
 * dismissed outages are not shown.
 */
package com.instacart.shopper.app.health.serveroutage

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import io.reactivex.rxjava3.functions.Predicate

internal object UndismissedOutagePredicate: Predicate<ISOptional<*>> {
    override fun test(isOptional: ISOptional<*>): Boolean {
        return isOptional.isPresent() && (isOptional.value() as ServerOutageEntity).dismissed==null
    }
}
