/*
 * Maps a UnitData to and from a JSON object with seven optional members: two flags, two counts,
 * two strings and a nested UnitInfo. Four Moshi adapters cover them, one per value type, so the
 * boolean, int and string adapters each serve two fields. fromJson starts every field as null and
 * fills each one from the member whose position in options matches. It passes the nested unitInfo
 * object to the UnitInfo adapter. toJson writes the members back in the same order as options.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BeansApiData_UnitDataJsonAdapter(moshi: Moshi) : JsonAdapter<BeansApiData.UnitData>() {
    val options: JsonReader.Options = JsonReader.Options.of("hasParking", "isBeans", "numberOfBuildings",
            "numberOfUnits", "society", "unit", "unitInfo")
    /**
     * The boxed Boolean type lets a JSON null come back as null instead of failing. The
     * "hasParking" label does not stop this adapter from also reading isBeans.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasParking")
    /**
     * numberOfBuildings and numberOfUnits both go through this adapter. A count with a fraction,
     * such as 2.5, or one outside Int range makes the read throw.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "numberOfBuildings")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "society")
    val nullableUnitInfoAdapter: JsonAdapter<BeansApiData.UnitInfo?> =
            moshi.adapter(BeansApiData.UnitInfo::class.java, emptySet(), "unitInfo")

    override fun fromJson(reader: JsonReader): BeansApiData.UnitData {
        var hasParking: Boolean? = null
        var isBeans: Boolean? = null
        var numberOfBuildings: Int? = null
        var numberOfUnits: Int? = null
        var society: String? = null
        var unit: String? = null
        var unitInfo: BeansApiData.UnitInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options; for example "society" is index
            // 4, so its value lands in society.
            when (reader.selectName(options)) {
                0 -> hasParking = nullableBooleanAdapter.fromJson(reader)
                1 -> isBeans = nullableBooleanAdapter.fromJson(reader)
                2 -> numberOfBuildings = nullableIntAdapter.fromJson(reader)
                3 -> numberOfUnits = nullableIntAdapter.fromJson(reader)
                4 -> society = nullableStringAdapter.fromJson(reader)
                5 -> unit = nullableStringAdapter.fromJson(reader)
                6 -> unitInfo = nullableUnitInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BeansApiData.UnitData(
                hasParking = hasParking,
                isBeans = isBeans,
                numberOfBuildings = numberOfBuildings,
                numberOfUnits = numberOfUnits,
                society = society,
                unit = unit,
                unitInfo = unitInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: BeansApiData.UnitData?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasParking")
        // Null fields are passed through as well; whether their names then appear in the output
        // depends on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.hasParking)
        writer.name("isBeans")
        nullableBooleanAdapter.toJson(writer, value_.isBeans)
        writer.name("numberOfBuildings")
        nullableIntAdapter.toJson(writer, value_.numberOfBuildings)
        writer.name("numberOfUnits")
        nullableIntAdapter.toJson(writer, value_.numberOfUnits)
        writer.name("society")
        nullableStringAdapter.toJson(writer, value_.society)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("unitInfo")
        nullableUnitInfoAdapter.toJson(writer, value_.unitInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BeansApiData.UnitData)"
}
