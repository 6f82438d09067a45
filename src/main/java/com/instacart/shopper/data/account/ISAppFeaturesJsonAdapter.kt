/*
 * Decodes and encodes ISAppFeatures through tables that share one index: options for the JSON
 * keys, adapters for the value types, and NAMES and JSON_NAMES for error messages. fromJson fills
 * an argument array by key position and clears one bit per key seen in an int mask. It then builds
 * the object through the Kotlin defaults constructor, which applies the declared default for every
 * property whose bit is still set. toJson calls all eleven adapters in a fixed order. Reordering
 * one table without the others puts values into the wrong properties.
 */
package com.instacart.shopper.data.account

import com.instacart.shopper.data.driver.ISCountry
import com.instacart.shopper.data.driver.PrivacyChoicePicker
import com.instacart.shopper.data.driver.PrivacyChoices
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The JSON adapter that Moshi's code generation makes for [ISAppFeatures] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISAppFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<ISAppFeatures>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_features", "min_android", "android_fraud_packages", "android_fraud_app_names", "countries", "privacy_choices_url", "logged_out_privacy_choices", "privacy_choice_picker", "live_agent_chat", "no_carebot_native_header", "is_gdpr_country"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "appFeatures"),
        adapter(moshi, String::class.java, emptySet(), "minVersion"),
        adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fraudPackages"),
        adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "fraudAppNames"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISCountry::class.java), emptySet(), "countries"),
        adapter(moshi, String::class.java, emptySet(), "privacyChoicesUrl"),
        adapter(moshi, PrivacyChoices::class.java, emptySet(), "loggedOutPrivacyChoices"),
        adapter(moshi, PrivacyChoicePicker::class.java, emptySet(), "privacyChoicePicker"),
        adapter(moshi, LiveAgentChat::class.java, emptySet(), "liveAgentChat"),
        adapter(moshi, Boolean::class.javaObjectType, emptySet(), "liveAgentNoNativeHeader"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "isGdprCountry"),
    )

    /**
     * The constructor is looked up by reflection once, on first use. Its parameters are the eleven
     * property types, then one Int mask, then the marker class. The list must match
     * ISAppFeatures's constructor, or getDeclaredConstructor throws NoSuchMethodException.
     */
    private val defaultsConstructor by lazy {
        ISAppFeatures::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            String::class.java,
            PrivacyChoices::class.java,
            PrivacyChoicePicker::class.java,
            LiveAgentChat::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    override fun fromJson(reader: JsonReader): ISAppFeatures {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
        )
        // All bits start set, which means every property takes its default. For example, reading
        // countries at index 4 clears bit 4: -1 and (1 shl 4).inv() gives -17. index / 32 picks
        // the int and index % 32 picks the bit, so this one int covers up to 32 properties.
        val masks = IntArray(1) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                continue
            }
            // The value is decoded by the adapter at the same index, so the key's JSON type must
            // suit that adapter, or the adapter throws JsonDataException.
            val value = adapters[index].fromJson(reader)
            // Only indices in NON_NULL reject an explicit JSON null. For any other key the null is
            // stored and its bit cleared, so that property becomes null instead of taking its
            // default.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        reader.endObject()
        // The arguments are the eleven values, the boxed mask and null for the marker parameter.
        // An unset property passes its placeholder, which the constructor replaces with the
        // default. Index 10 holds false rather than null because its parameter is a primitive
        // boolean.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    override fun toJson(writer: JsonWriter, value: ISAppFeatures?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_features")
        adapters[0].toJson(writer, value.appFeatures)
        writer.name("min_android")
        adapters[1].toJson(writer, value.minVersion)
        writer.name("android_fraud_packages")
        adapters[2].toJson(writer, value.fraudPackages)
        writer.name("android_fraud_app_names")
        adapters[3].toJson(writer, value.fraudAppNames)
        writer.name("countries")
        adapters[4].toJson(writer, value.countries)
        writer.name("privacy_choices_url")
        adapters[5].toJson(writer, value.privacyChoicesUrl)
        writer.name("logged_out_privacy_choices")
        adapters[6].toJson(writer, value.loggedOutPrivacyChoices)
        writer.name("privacy_choice_picker")
        adapters[7].toJson(writer, value.privacyChoicePicker)
        writer.name("live_agent_chat")
        adapters[8].toJson(writer, value.liveAgentChat)
        writer.name("no_carebot_native_header")
        adapters[9].toJson(writer, value.liveAgentNoNativeHeader)
        writer.name("is_gdpr_country")
        // isGdprCountry is written through the FalseIfNull-qualified adapter, the same one that
        // reads it.
        adapters[10].toJson(writer, value.isGdprCountry)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISAppFeatures)"

    private companion object {
        val NAMES = arrayOf("appFeatures", "minVersion", "fraudPackages", "fraudAppNames", "countries", "privacyChoicesUrl", "loggedOutPrivacyChoices", "privacyChoicePicker", "liveAgentChat", "liveAgentNoNativeHeader", "isGdprCountry")
        val JSON_NAMES = arrayOf("app_features", "min_android", "android_fraud_packages", "android_fraud_app_names", "countries", "privacy_choices_url", "logged_out_privacy_choices", "privacy_choice_picker", "live_agent_chat", "no_carebot_native_header", "is_gdpr_country")
        /**
         * These are the indices of appFeatures, fraudPackages, fraudAppNames, countries and
         * isGdprCountry, the properties for which a JSON null fails the parse.
         */
        val NON_NULL = setOf(0, 2, 3, 4, 10)

        /**
         * Each adapter is requested as JsonAdapter<Any?>, so adapters of different value types can
         * share one array.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}
