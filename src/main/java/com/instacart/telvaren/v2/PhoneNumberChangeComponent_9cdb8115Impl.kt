package com.instacart.telvaren.v2

import com.instabug.library.util.filters.Filters
import com.instacart.shopper.dao.driver.CountryDaoImpl
import com.instacart.shopper.login.phone_change.CountryHelper
import com.instacart.shopper.login.phone_change.PhoneNumberChangeActivity
import com.instacart.shopper.login.phone_change.PhoneNumberChangeStepTranslator
import com.instacart.shopper.login.phone_change.PhoneNumberChangeVM
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeEndpoint
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeRepoImpl
import com.instacart.shopper.otp.verification.phone.SmsAuthApi
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit

class `DaggerISAppComponent$PhoneNumberChangeComponent_9cdb8115Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    phoneNumberChangeActivity: PhoneNumberChangeActivity
) {
    @JvmField
    val phoneNumberChangeVMProvider: SwitchingProvider<PhoneNumberChangeVM>

    init {
        this.phoneNumberChangeVMProvider =
            SwitchingProvider(iSAppComponentImpl, this)
    }

    /**
     * iSAppComponentImpl is reached both directly and through phoneNumberChangeComponentImpl.
     * Since init passes the component's own reference, both paths lead to the same object.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val phoneNumberChangeComponentImpl: `DaggerISAppComponent$PhoneNumberChangeComponent_9cdb8115Impl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Each call builds a new view model, repo, translator and CountryHelper. The Retrofit
            // instance, SMS auth API, diagnostics network and database come from app-wide
            // providers. The casts throw ClassCastException if those providers yield other types.
            return PhoneNumberChangeVM(
                PhoneNumberChangeRepoImpl(
                    (phoneNumberChangeComponentImpl.iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)
                        .create(PhoneNumberChangeEndpoint::class.java),
                    Schedulers.io()
                ),
                PhoneNumberChangeStepTranslator(),
                iSAppComponentImpl.smsAuthApiImplProvider.get() as SmsAuthApi,
                CountryHelper(
                    phoneNumberChangeComponentImpl.iSAppComponentImpl.context(),
                    phoneNumberChangeComponentImpl.iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(),
                    Filters(
                        CountryDaoImpl(
                            phoneNumberChangeComponentImpl.iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
                            Schedulers.io()
                        )
                    )
                )
            ) as T
        }
    }
}
