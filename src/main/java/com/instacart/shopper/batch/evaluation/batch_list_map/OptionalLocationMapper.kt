package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

class OptionalLocationMapper : Function<Any, MaybeSource<Location>> {
    override fun apply(locationOptional: Any): MaybeSource<Location> {
        // An empty Optional completes without emitting, so no focus effect follows an unknown
        // location.
        return (locationOptional as Optional<Location?>).orElse(null)?.let { Maybe.just(it) } ?: Maybe.empty()
    }
}
