package com.instacart.shopper.login.phone_change

import com.instacart.shopper.login.phone_change.network.ChangePhoneStepPostData
import com.instacart.shopper.login.phone_change.network.PhoneNumberChangeStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Moshi adapters for the phone-change steps the server returns and the step data the app posts.
 */
@Module
object PhoneNumberDataModule {

    /**
     * A step is told apart by its "current_step" value; a value with no subtype registered reads as
     * an UnknownStep.
     */
    @Provides
    @IntoSet
    @JvmStatic
    fun providesPhoneNumberChangeStepAdapter(): JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(PhoneNumberChangeStep::class.java, "current_step")
            .withDefaultValue(PhoneNumberChangeStep.UnknownStep())

    /**
     * Posted data is written with the adapter of its own subtype; data read back is Unknown.
     */
    @Provides
    @IntoSet
    @JvmStatic
    fun providesChangePhoneStepPostDataAdapter(): JsonAdapter.Factory =
        JsonAdapter.Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty() || Types.getRawType(type) != ChangePhoneStepPostData::class.java) {
                return@Factory null
            }
            object : JsonAdapter<ChangePhoneStepPostData>() {
                override fun fromJson(reader: JsonReader): ChangePhoneStepPostData {
                    reader.skipValue()
                    return ChangePhoneStepPostData.Unknown()
                }

                override fun toJson(writer: JsonWriter, value: ChangePhoneStepPostData?) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    @Suppress("UNCHECKED_CAST")
                    (moshi.adapter(value.javaClass) as JsonAdapter<ChangePhoneStepPostData>).toJson(writer, value)
                }
            }
        }
}
