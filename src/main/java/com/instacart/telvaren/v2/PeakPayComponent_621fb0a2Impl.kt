package com.instacart.telvaren.v2

import android.content.Intent
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.earnings.peak.pay.PeakPayVM
import com.instacart.shopper.earnings.peak.pay.analytics.PeakPayAnalytics
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ChangeZoneMapVM
import com.instacart.shopper.earnings.peak.pay.change_zone_map.ui.RenderModelTransformer
import com.instacart.shopper.earnings.peak.pay.repository.OpportunitiesRepoImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import dagger.internal.Provider
import instacart.fulfillment.public_apis.lfw.opportunities.v1.OpportunitiesServiceApi

class `DaggerISAppComponent$PeakPayComponent_621fb0a2Impl`(
                @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                activity: BaseActivity,
                intent: Intent) {
    @JvmField
    val peakPayVMProvider: SwitchingProvider<PeakPayVM>

    @JvmField
    val changeZoneMapVMProvider: SwitchingProvider<ChangeZoneMapVM>

    init {
        // These ids have to match the branches in get(). Id 0 builds PeakPayVM and id 1 builds
        // ChangeZoneMapVM.
        this.peakPayVMProvider = SwitchingProvider(this.iSAppComponentImpl, this, 0)
        this.changeZoneMapVMProvider = SwitchingProvider(this.iSAppComponentImpl, this, 1)
    }

    /**
     * Each call creates a new repo with its own RPC service instance. PeakPayVM and
     * ChangeZoneMapVM therefore never share a repo.
     */
    private fun opportunitiesRepoImpl(): OpportunitiesRepoImpl {

        return OpportunitiesRepoImpl(
                        this@`DaggerISAppComponent$PeakPayComponent_621fb0a2Impl`.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create<OpportunitiesServiceApi>(
                                OpportunitiesServiceApi::class.java,
                                mapOf()
                        ),
                        IdsTransformerImpl(),
                        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
                )
    }

    class SwitchingProvider<T>(
                    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
                    @JvmField val peakPayComponentImpl: `DaggerISAppComponent$PeakPayComponent_621fb0a2Impl`,
                    @JvmField val id: Int) : Provider<T> {

        // 0: peak pay view model, 1: change zone map view model
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each call builds a new view model, with no caching. Any id other than 0 or 1 throws
            // an AssertionError carrying that id.
            return when (id) {
                0 -> PeakPayVM(
                    peakPayComponentImpl.opportunitiesRepoImpl(),
                    PeakPayAnalytics(peakPayComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                    iSAppComponentImpl.intentProvider(),
                ) as T

                1 -> ChangeZoneMapVM(
                    peakPayComponentImpl.opportunitiesRepoImpl(),
                    RenderModelTransformer()
                ) as T

                else -> throw AssertionError(id)
            }
        }
    }
}
