/*
 * Dagger factory that returns CoreJobDataModule.providesTapeJobAdapter() on every get.
 */
package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import dagger.internal.Factory

class CoreJobDataModule_ProvidesTapeJobAdapterFactory : Factory<JsonAdapter.Factory> {
    override fun get(): JsonAdapter.Factory = CoreJobDataModule.providesTapeJobAdapter()
}
