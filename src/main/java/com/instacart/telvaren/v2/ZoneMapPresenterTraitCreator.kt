package com.instacart.telvaren.v2

import com.instacart.shopper.map.layers.LayerCache
import com.instacart.shopper.map.layers.LayerSupport
import com.instacart.shopper.map.layers.LayerViewport
import com.instacart.shopper.map.layers.ZoneMapPresenterTrait
import com.instacart.shopper.map.layers.ZoneMapPresenterTraitImpl
import com.instacart.shopper.map.layers.ZoneSort
import com.instacart.shopper.maps.utilities.views.ISMapView
import com.squareup.moshi.Moshi

class ZoneMapPresenterTraitCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : ZoneMapPresenterTrait.Factory {
                    override fun create(mapView: ISMapView): ZoneMapPresenterTraitImpl {
                        // Cache, viewport, sort and support helpers are new on every call, so no
                        // two map views share them. Only Moshi comes from the component.
                        return ZoneMapPresenterTraitImpl(
                            mapView,
                            LayerCache(),
                            LayerViewport(),
                            ZoneSort(),
                            LayerSupport(),
                            provider.iSAppComponentImpl.providesMoshiProvider.get() as Moshi
                        )
                    }
                }
