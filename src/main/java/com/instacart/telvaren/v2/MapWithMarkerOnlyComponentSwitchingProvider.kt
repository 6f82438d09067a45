package com.instacart.telvaren.v2

import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.map.with.marker.only.MapWithMarkerOnlyVM

import dagger.internal.Provider

class MapWithMarkerOnlyComponentSwitchingProvider<T>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl

) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Every get builds a new MapWithMarkerOnlyVM; only the location client provider decides
        // whether that client is shared.
        val t = MapWithMarkerOnlyVM(iSAppComponentImpl.locationClientImplProvider.get() as LocationClient) as Any
        return t as T
    }
}
