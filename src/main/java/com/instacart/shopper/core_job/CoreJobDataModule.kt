package com.instacart.shopper.core_job

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import dagger.Module
import dagger.Provides

@Module
object CoreJobDataModule {

    /**
     * The job queue stores every job wrapped in a PolymorphicJob, so this is the one adapter the
     * stored jobs are read and written with. Annotated types are left to other factories.
     */
    @Provides
    fun providesTapeJobAdapter(): JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
        if (annotations.isEmpty() && Types.getRawType(type) == PolymorphicJob::class.java) {
            PolymorphicJobJsonAdapter(moshi)
        } else {
            null
        }
    }
}
