package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.location.Location
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

class OptionalLocationMapper : Function<Any, MaybeSource<Location>> {
    override fun apply(locationOptional: Any): MaybeSource<Location> {
        // The location client gives an ISOptional. An empty one completes without emitting, so no
        // focus effect follows an unknown location.
        return (locationOptional as ISOptional<Location>).value?.let { Maybe.just(it) } ?: Maybe.empty()
    }
}
