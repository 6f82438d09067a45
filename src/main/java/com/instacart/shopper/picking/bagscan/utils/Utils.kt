/*
 * Maps each emitted meta into a java.util.Optional using Optional.ofNullable.
 */
package com.instacart.shopper.picking.bagscan.utils

import com.instacart.shopper.omega.state.meta.OmegaMeta
import io.reactivex.rxjava3.core.Observable
import java.util.Optional

fun <T : OmegaMeta> Observable<T>.optionalMeta(): Observable<Optional<T>> = map { meta ->
    Optional.ofNullable(meta)
}
