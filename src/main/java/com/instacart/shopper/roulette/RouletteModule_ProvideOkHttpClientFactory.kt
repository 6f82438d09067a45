/*
 * Dagger module that provides the named roulette OkHttpClient.
 */
package com.instacart.shopper.roulette

import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
object RouletteModule {
    @Provides
    @Named("roulette-okhttpclient")
    fun provideOkHttpClient(
        okHttpClient: OkHttpClient,
        rouletteLoggingInterceptor: RouletteLoggingInterceptor
    ): OkHttpClient {
        // newBuilder copies the base client's settings, and the interceptor is added only to this
        // copy.
        return okHttpClient.newBuilder().addInterceptor(rouletteLoggingInterceptor).build()
    }

}
