package com.instacart.telvaren.v2

import android.app.Application
import android.util.Patterns
import com.instabug.library.util.filters.Filters
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.create.account.CreateAccountVM
import com.instacart.shopper.dao.driver.CountryDaoImpl
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.regex.Pattern

/**
 * Component for the create-account screen; it keeps no state and only supplies the nested
 * provider.
 */
class `DaggerISAppComponent$CreateAccountComponent_49ec06e2Impl` {

    /**
     * Provider that builds a new CreateAccountVM on every get(); nothing is cached here.
     */
    class SwitchingProvider<T>(@JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`, @JvmField val createAccountComponent_49ec06e2Impl: `DaggerISAppComponent$CreateAccountComponent_49ec06e2Impl`) : Provider<T> {
        override fun get(): T {
            val pattern: Pattern = Patterns.EMAIL_ADDRESS
            // A new CountryDaoImpl and Filters are built per call, while the other dependencies
            // come from the parent component's providers. Schedulers.io() is checked non-null.
            return CreateAccountVM(iSAppComponentImpl.authenticationRepoApiImpl(), iSAppComponentImpl.tmxDeviceProfilerProvider.get(), iSAppComponentImpl.appProvider.instance as Application, iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, iSAppComponentImpl.provideEventCollectorProvider.get(), Filters(CountryDaoImpl(iSAppComponentImpl.providesISSqlDelightDbProvider.get(), Preconditions.checkNotNullFromProvides(Schedulers.io()))), iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(), ISAnalyticsDataBuilderFactoryImpl(), iSAppComponentImpl.preferenceBackedShopperConfig()) as T
        }
    }
}
