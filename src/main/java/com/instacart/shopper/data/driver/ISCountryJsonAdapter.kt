/*
 * Converts between JSON objects and ISCountry with Moshi, mapping snake_case keys such as alpha_2
 * and calling_code onto constructor parameters in declaration order. fromJson reads keys in any
 * order and gathers every null or missing required value into one set of messages. It then throws
 * them all together as a single JsonDataException. Each optional key that appears clears one bit
 * in a mask. When all fourteen optional keys appeared, the primary constructor is called directly;
 * otherwise a reflected default-argument constructor, cached between calls, fills in the rest.
 * toJson writes all nineteen keys back in a fixed order through the same delegate adapters.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The delegate adapters are looked up from moshi once, here, and then shared by every fromJson and
 * toJson call on this instance.
 */
class ISCountryJsonAdapter(moshi: Moshi) : JsonAdapter<ISCountry>() {

    /**
     * The position of each name is the case number selectName returns in fromJson, and an optional
     * key clears bit 1 shl that position, e.g. flag at index 6 clears 0x40. Reordering this list
     * means renumbering both the cases and the bits.
     */
    private val options = JsonReader.Options.of(
        "id",
        "active",
        "currency",
        "name",
        "alpha_2",
        "alpha_3",
        "flag",
        "calling_code",
        "address1_placeholder",
        "address2_placeholder",
        "city_placeholder",
        "state_placeholder",
        "phone_validation_regex",
        "postal_code_placeholder",
        "postal_code_validation_regex",
        "postal_code_validation_message",
        "privacy_policy_url",
        "shopper_terms_url",
        "feature_flags"
    )
    /**
     * The type argument decides nullability: id uses Long::class.java, while callingCode uses the
     * boxed javaObjectType.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "active"
    )
    /**
     * Shared by the four required text fields: currency, name, alpha_2 and alpha_3.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "currencyCode")
    /**
     * Shared by every optional text field; whatever it returns, null included, is stored without
     * an error.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "flag")
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "callingCode")
    private val featureFlagsAdapter =
        moshi.adapter<FeatureFlags>(FeatureFlags::class.java, emptySet(), "featureFlags")

    @Volatile
    private var constructorRef: Constructor<ISCountry>? = null

    /**
     * Each required field has a holder plus an Invalid flag. The flag records that an explicit
     * null was already reported, so the missing-property pass after the loop adds no second
     * message for the same key.
     */
    override fun fromJson(reader: JsonReader): ISCountry {
        // Kept as a set, so identical messages are stored once.
        var errors: Set<String?> = emptySet()
        var id: Long? = null
        var idInvalid = false
        var active: Boolean? = null
        var currencyCode: String? = null
        var currencyCodeInvalid = false
        var name: String? = null
        var nameInvalid = false
        var alpha_2: String? = null
        var alpha_2Invalid = false
        var alpha_3: String? = null
        var alpha_3Invalid = false
        var flag: String? = null
        var callingCode: Long? = null
        var address1Placeholder: String? = null
        var address2Placeholder: String? = null
        var cityPlaceholder: String? = null
        var statePlaceholder: String? = null
        var phoneValidationRegex: String? = null
        var postalCodePlaceholder: String? = null
        var postalCodeValidationRegex: String? = null
        var postalCodeValidationMessage: String? = null
        var privacyPolicyUrl: String? = null
        var shopperTermsUrl: String? = null
        // Has no Invalid flag and no missing check: an absent feature_flags key leaves it null for
        // the default constructor, while an explicit null is still reported.
        var featureFlags: FeatureFlags? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against options and returns its index, or -1 for a key not in
            // the list.
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // A null is recorded rather than thrown, so later keys are still read and
                    // every problem is reported together.
                    if (value == null) {
                        errors = errors + unexpectedNull("id", "id", reader).message
                        idInvalid = true
                    } else {
                        id = value
                    }
                }
                1 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null replaces
                    // the constructor's default instead of falling back to it.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("currencyCode", "currency", reader).message
                        currencyCodeInvalid = true
                    } else {
                        currencyCode = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("name", "name", reader).message
                        nameInvalid = true
                    } else {
                        name = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("iso3166alpha2", "alpha_2", reader).message
                        alpha_2Invalid = true
                    } else {
                        alpha_2 = value
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("iso3166alpha3", "alpha_3", reader).message
                        alpha_3Invalid = true
                    } else {
                        alpha_3 = value
                    }
                }
                6 -> {
                    flag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    callingCode = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    address1Placeholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    address2Placeholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    cityPlaceholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    statePlaceholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    phoneValidationRegex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    postalCodePlaceholder = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    postalCodeValidationRegex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    postalCodeValidationMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    privacyPolicyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    shopperTermsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    val value = featureFlagsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + unexpectedNull("featureFlags", "feature_flags", reader).message
                    } else {
                        featureFlags = value
                    }
                    // The bit is cleared even after a null value, but that case has already added
                    // an error, so no instance is built with it.
                    mask0 = mask0 and 0x40000.inv()
                }
                -1 -> {
                    // Both the name and the value are consumed, so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The Invalid check stops a key that was present as null from also being reported as
        // missing.
        if (!idInvalid && id == null) {
            errors = errors + missingProperty("id", "id", reader).message
        }
        if (!currencyCodeInvalid && currencyCode == null) {
            errors = errors + missingProperty("currencyCode", "currency", reader).message
        }
        if (!nameInvalid && name == null) {
            errors = errors + missingProperty("name", "name", reader).message
        }
        if (!alpha_2Invalid && alpha_2 == null) {
            errors = errors + missingProperty("iso3166alpha2", "alpha_2", reader).message
        }
        if (!alpha_3Invalid && alpha_3 == null) {
            errors = errors + missingProperty("iso3166alpha3", "alpha_3", reader).message
        }

        // Every message goes into one exception, one per line; e.g. a payload lacking both id and
        // name reports both.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // -524227 is -1 with the fourteen optional bits cleared: 0x2 plus 0x40 through 0x40000
        // make 0x7FFC2, and -1 and inv(0x7FFC2) = -524227. So this path runs only when every
        // optional key appeared; the required bits 0 and 2 to 5 are never cleared. The !! casts
        // hold because any null required value or null feature_flags would already have thrown.
        if (mask0 == -524227) {
            return ISCountry(
                id!!,
                active,
                currencyCode!!,
                name!!,
                alpha_2!!,
                alpha_3!!,
                flag,
                callingCode,
                address1Placeholder,
                address2Placeholder,
                cityPlaceholder,
                statePlaceholder,
                phoneValidationRegex,
                postalCodePlaceholder,
                postalCodeValidationRegex,
                postalCodeValidationMessage,
                privacyPolicyUrl,
                shopperTermsUrl,
                featureFlags!!
            )
        }

        // Absent optional properties take their declared defaults through the synthetic constructor.
        val localConstructor = constructorRef ?: ISCountry::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            FeatureFlags::class.java,
            Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The mask fills the Int parameter, whose set bits make the matching parameters take their
        // defaults, and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot. id is unboxed
        // into the primitive long parameter; it cannot be null here because a missing id already
        // threw.
        return localConstructor.newInstance(
            id,
            active,
            currencyCode,
            name,
            alpha_2,
            alpha_3,
            flag,
            callingCode,
            address1Placeholder,
            address2Placeholder,
            cityPlaceholder,
            statePlaceholder,
            phoneValidationRegex,
            postalCodePlaceholder,
            postalCodeValidationRegex,
            postalCodeValidationMessage,
            privacyPolicyUrl,
            shopperTermsUrl,
            featureFlags,
            mask0,
            null
        )
    }

    /**
     * Writes every key even when its value is null; whether a null pair appears in the output is
     * left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ISCountry?) {
        // A null ISCountry is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe handles that case before this method runs.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)
        writer.name("currency")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("alpha_2")
        stringAdapter.toJson(writer, value.iso3166alpha2)
        writer.name("alpha_3")
        stringAdapter.toJson(writer, value.iso3166alpha3)
        writer.name("flag")
        nullableStringAdapter.toJson(writer, value.flag)
        writer.name("calling_code")
        nullableLongAdapter.toJson(writer, value.callingCode)
        writer.name("address1_placeholder")
        nullableStringAdapter.toJson(writer, value.address1Placeholder)
        writer.name("address2_placeholder")
        nullableStringAdapter.toJson(writer, value.address2Placeholder)
        writer.name("city_placeholder")
        nullableStringAdapter.toJson(writer, value.cityPlaceholder)
        writer.name("state_placeholder")
        nullableStringAdapter.toJson(writer, value.statePlaceholder)
        writer.name("phone_validation_regex")
        nullableStringAdapter.toJson(writer, value.phoneValidationRegex)
        writer.name("postal_code_placeholder")
        nullableStringAdapter.toJson(writer, value.postalCodePlaceholder)
        writer.name("postal_code_validation_regex")
        nullableStringAdapter.toJson(writer, value.postalCodeValidationRegex)
        writer.name("postal_code_validation_message")
        nullableStringAdapter.toJson(writer, value.postalCodeValidationMessage)
        writer.name("privacy_policy_url")
        nullableStringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("shopper_terms_url")
        nullableStringAdapter.toJson(writer, value.shopperTermsUrl)
        writer.name("feature_flags")
        featureFlagsAdapter.toJson(writer, value.featureFlags)
        writer.endObject()
    }

    /**
     * The 38 only presizes the builder; the result is GeneratedJsonAdapter(ISCountry).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ISCountry").append(')')
    }
}
