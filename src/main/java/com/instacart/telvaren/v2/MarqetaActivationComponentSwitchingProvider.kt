package com.instacart.telvaren.v2

import com.instacart.shopper.marqeta.activation.updated.MarqetaActivationVM

import dagger.internal.Provider

class MarqetaActivationComponentSwitchingProvider<T>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Every get builds a new MarqetaActivationVM around whatever marqetaRepositoryImplProvider
        // returns.
        val t = MarqetaActivationVM(iSAppComponentImpl.marqetaRepositoryImplProvider.get()) as Any
        return t as T
    }
}
