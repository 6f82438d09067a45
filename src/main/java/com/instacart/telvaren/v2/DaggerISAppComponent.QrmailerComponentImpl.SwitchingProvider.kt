package com.instacart.telvaren.v2

import com.instacart.shopper.qr.mailer.QrmailerVM

import dagger.internal.Provider

import instacart.fulfillment.public_apis.mailer_qr.v1.MailerQRServiceApi

import kotlinx.coroutines.CoroutineDispatcher

    /**
     * Needs only the app component, since the IO dispatcher is the one dependency QrmailerVM takes
     * from elsewhere.
     */
    class `DaggerISAppComponent$QrmailerComponentImpl$SwitchingProvider`<T>(
      @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun `get`(): T {
            val mailerQRServiceApi: MailerQRServiceApi = iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(MailerQRServiceApi::class.java, emptyMap())
            val coroutineDispatcher: CoroutineDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
            val intentProvider = iSAppComponentImpl.intentProvider()
            val qrmailerVM: QrmailerVM = QrmailerVM(mailerQRServiceApi, coroutineDispatcher,
                intentProvider)
            // This unchecked cast only holds when T is QrmailerVM.
            return qrmailerVM as T
            }
        }
