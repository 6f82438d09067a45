package com.instacart.telvaren.v2

import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.map.layers.ZoneMapPresenter
import com.instacart.shopper.promotions.common.data.PromotionContentTransformer
import com.instacart.shopper.promotions.common.data.PromotionContentTransformerImpl
import com.instacart.shopper.promotions.common.data.PromotionMapRendererImpl

class PromotionContentTransformerCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : PromotionContentTransformer.Factory {
                    /**
                     * The function is passed through untyped; its argument and result types are
                     * not checked here.
                     */
                    override fun create(function: Function1<*, *>): PromotionContentTransformerImpl {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // factoryProvider18 is cast to ZoneMapPresenter.Factory, and any other
                        // type makes create throw ClassCastException. Rendering therefore also
                        // depends on the presenter and trait factories.
                        return PromotionContentTransformerImpl(
                            function,
                            IdsTransformerImpl(),
                            PromotionMapRendererImpl(
                        iSAppComponentImpl.locationClientImplProvider.get() as LocationClient,
                        iSAppComponentImpl.factoryProvider18.get() as ZoneMapPresenter.Factory
                    )
                        )
                    }
                }
