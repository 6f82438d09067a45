package com.instacart.telvaren.v2

import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.carrotwork.CarrotworkDelegateImpl
import com.instacart.shopper.carrotwork.CarrotworkRepo
import com.instacart.shopper.dashboard.ISDashboardFragment
import com.instacart.shopper.dashboard.ISDashboardFragmentPresenter

import instacart.fulfillment.public_apis.full_screen_takeover.v1.FullScreenTakeoverServiceApi

class ISDashboardFragmentPresenterCreator(
    val provider: DaggerISAppComponent.ISAppComponentImpl.SwitchingProvider<*>
) : ISDashboardFragmentPresenter.Factory {
                    /**
                     * Builds a new CarrotworkDelegateImpl and CarrotworkRepo on every call. The
                     * repo gets a FullScreenTakeoverServiceApi client, created with an empty map,
                     * plus the IO dispatcher from ISLiveModule.
                     */
                    override fun create(dashboard: ISDashboardFragment): ISDashboardFragmentPresenter {
                        val iSAppComponentImpl = provider.iSAppComponentImpl
                        // The dashboard fragment is the only caller argument; every other
                        // dependency is taken from the component, and three are cast to their
                        // interface types.
                        return ISDashboardFragmentPresenter(
                            dashboard,
                            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
                            iSAppComponentImpl.communicationRepoImplProvider.get(),
                            iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
                            iSAppComponentImpl.pickupHoursApiImpl(),
                            iSAppComponentImpl.iSDashboardRepoApiImpl(),
                            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                            iSAppComponentImpl.provideDashboardCardAnalyticsProvider.get(),
                            iSAppComponentImpl.inventoryRepoImpl(),
                            iSAppComponentImpl.intentProvider(),
                            CarrotworkDelegateImpl(
                        CarrotworkRepo(
                            iSAppComponentImpl.providesShoppersRpcClientProvider.get()
                                .create(FullScreenTakeoverServiceApi::class.java, emptyMap()),
                            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                        )
                    )
                        )
                    }
                }
