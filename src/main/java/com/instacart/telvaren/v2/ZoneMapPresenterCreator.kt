package com.instacart.telvaren.v2

import com.instacart.shopper.map.layers.ZoneMapPresenter
import com.instacart.shopper.map.layers.ZoneMapPresenterImpl
import com.instacart.shopper.map.layers.ZoneMapPresenterTrait
import com.instacart.shopper.maps.utilities.views.ISMapView

class ZoneMapPresenterCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : ZoneMapPresenter.Factory {
                    /**
                     * The trait factory comes from factoryProvider17 and is cast. A provider of
                     * any other type makes create throw ClassCastException.
                     */
                    override fun create(mapview: ISMapView): ZoneMapPresenterImpl {
                        return ZoneMapPresenterImpl(
                            mapview,
                            provider.iSAppComponentImpl.factoryProvider17.get() as ZoneMapPresenterTrait.Factory
                        )
                    }
                }
