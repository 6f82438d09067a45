/*
 * Converts ProfileReviewData to and from a JSON object with four optional screen keys. A single
 * ProfileReviewScreen adapter from Moshi handles every screen. Reading goes key by key and records
 * in a bit mask which of the four keys appeared. When all four keys appear, it calls the
 * four-argument constructor directly. When any key is absent, it passes the mask to a reflective
 * constructor so the absent screens get defaults. Writing emits the four keys in a fixed order and
 * rejects a null value.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ProfileReviewDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileReviewData?>() {
    /**
     * The indexes 0 to 3 that selectName returns follow this order, and each picks the when branch
     * that clears mask bits 0 to 3, so these names and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("intro_screen", "form_screen", "confirm_screen", "outro_screen")
    /**
     * All four screen fields share one adapter because they have the same type.
     */
    private val nullableProfileReviewScreenAdapter: JsonAdapter<ProfileReviewScreen?> = moshi.adapter(ProfileReviewScreen::class.java, emptySet(), "introScreen")
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfileReviewData)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileReviewData {
        reader.beginObject()
        var introScreen: ProfileReviewScreen? = null
        var formScreen: ProfileReviewScreen? = null
        var confirmScreen: ProfileReviewScreen? = null
        var outroScreen: ProfileReviewScreen? = null
        // The mask starts with all 32 bits set, and each screen key that is read clears its own
        // bit. For example, reading only intro_screen and confirm_screen clears bits 0 and 2,
        // which leaves 0xfffffffa.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null
                    // instead of taking a default. A repeated key overwrites the earlier value.
                    introScreen = nullableProfileReviewScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    formScreen = nullableProfileReviewScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    confirmScreen = nullableProfileReviewScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    outroScreen = nullableProfileReviewScreenAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1-> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for any key not in options. Both the name and its
                    // whole value, nested or not, are skipped so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This only matches when all four low bits were cleared, meaning every key was present.
        // Otherwise the reflective lookup needs ProfileReviewData to declare a constructor taking
        // four screens, an Int mask and the marker type, and throws NoSuchMethodException if there
        // is none.
        if (mask0 == 0xfffffff0.toInt()) {
            return ProfileReviewData(
                introScreen,
                formScreen,
                confirmScreen,
                outroScreen,
            )
        }
        // Screens missing from the JSON take the constructor's default values.
        return ProfileReviewData::class.java.getDeclaredConstructor(
            ProfileReviewScreen::class.java,
            ProfileReviewScreen::class.java,
            ProfileReviewScreen::class.java,
            ProfileReviewScreen::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).newInstance(
            introScreen,
            formScreen,
            confirmScreen,
            outroScreen,
            mask0,
            null
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProfileReviewData?) {
        // A null value throws instead of producing JSON null, so nullable output depends on the
        // wrapper named in the message.
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling fromJson matches, so this output reads back into
        // the same four fields.
        writer.name("intro_screen")
        nullableProfileReviewScreenAdapter.toJson(writer, value_.introScreen)
        writer.name("form_screen")
        nullableProfileReviewScreenAdapter.toJson(writer, value_.formScreen)
        writer.name("confirm_screen")
        nullableProfileReviewScreenAdapter.toJson(writer, value_.confirmScreen)
        writer.name("outro_screen")
        nullableProfileReviewScreenAdapter.toJson(writer, value_.outroScreen)
        writer.endObject()
    }
}
