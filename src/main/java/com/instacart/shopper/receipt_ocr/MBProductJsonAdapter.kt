/*
 * Reads and writes MBProduct as a JSON object with fourteen named properties using Moshi. fromJson
 * matches each property name against a fixed options table and hands the value to a delegate
 * adapter for its type. It also clears one bit in a mask for each property it sees. The final mask
 * decides whether the plain constructor builds the result, or Kotlin's synthetic defaults
 * constructor, which is found by reflection and then cached. toJson writes all fourteen properties
 * back in table order through the same delegates, which are shared between properties of the same
 * type.
 */
package com.instacart.shopper.receipt_ocr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MBProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MBProduct>() {
  /**
   * selectName returns an index into this table, so position i here must match case i in fromJson
   * and bit 1 shl i in the mask. Inserting or reordering a name shifts every later case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "category", "fullPrice",
      "isVoided", "lineNumber", "priceAfterCoupons", "productName", "productNumber",
      "productDescription", "quantity", "size", "totalPrice", "unitOfMeasure", "unitPrice")

  /**
   * One delegate serves brand, category, productName and size; a JSON null yields a null property.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brand")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "fullPrice")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isVoided")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "lineNumber")

  /**
   * Shared by priceAfterCoupons, quantity, totalPrice and unitPrice.
   */
  private val nullableMBFloatTypeAdapter: JsonAdapter<MBFloatType?> =
      moshi.adapter(MBFloatType::class.java, emptySet(), "priceAfterCoupons")

  /**
   * Shared by productNumber, productDescription and unitOfMeasure.
   */
  private val nullableMBStringTypeAdapter: JsonAdapter<MBStringType?> =
      moshi.adapter(MBStringType::class.java, emptySet(), "productNumber")

  @Volatile
  private var constructorRef: Constructor<MBProduct>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MBProduct)"

  override fun fromJson(reader: JsonReader): MBProduct {
    val errors: Set<JsonDataException> = emptySet()
    var brand: String? = null
    var category: String? = null
    var fullPrice: Float? = null
    var isVoided: Boolean? = null
    var lineNumber: Int? = null
    var priceAfterCoupons: MBFloatType? = null
    var productName: String? = null
    var productNumber: MBStringType? = null
    var productDescription: MBStringType? = null
    var quantity: MBFloatType? = null
    var size: String? = null
    var totalPrice: MBFloatType? = null
    var unitOfMeasure: MBStringType? = null
    var unitPrice: MBFloatType? = null
    // Starts with every bit set, and reading property i clears bit 1 shl i. A bit still set among
    // the low fourteen marks an absent property that should take its constructor default. An
    // explicit JSON null still clears its bit, so null is passed instead of the default.
    var mask0 = 0x0.inv()

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          category = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          fullPrice = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          isVoided = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          lineNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          priceAfterCoupons = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          productName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          productNumber = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          productDescription = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          quantity = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          totalPrice = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          unitOfMeasure = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          unitPrice = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next property, so names
          // outside the table are ignored instead of failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffc000 is all ones with bits 0 to 13 cleared, which means all fourteen properties
    // appeared. Example: if only brand and fullPrice are present, mask0 is 0xfffffffa, the test
    // fails, and the reflective path gives the other twelve their defaults.
    return if (mask0 == 0xffffc000.toInt()) {
      MBProduct(
          brand = brand,
          category = category,
          fullPrice = fullPrice,
          isVoided = isVoided,
          lineNumber = lineNumber,
          priceAfterCoupons = priceAfterCoupons,
          productName = productName,
          productNumber = productNumber,
          productDescription = productDescription,
          quantity = quantity,
          size = size,
          totalPrice = totalPrice,
          unitOfMeasure = unitOfMeasure,
          unitPrice = unitPrice
      )
    } else {
      // The parameter list is the fourteen property types in declaration order, then the Int
      // defaults mask and the marker class, matching Kotlin's synthetic default-argument
      // constructor. Any change to MBProduct's constructor has to be mirrored here.
      val localConstructor: Constructor<MBProduct> = this.constructorRef
          ?: MBProduct::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Float::class.javaObjectType,
              Boolean::class.javaObjectType,
              Int::class.javaObjectType,
              MBFloatType::class.java,
              String::class.java,
              MBStringType::class.java,
              MBStringType::class.java,
              MBFloatType::class.java,
              String::class.java,
              MBFloatType::class.java,
              MBStringType::class.java,
              MBFloatType::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter. mask0 is passed whole, and its bits above 13
      // belong to no parameter.
      localConstructor.newInstance(
          brand,
          category,
          fullPrice,
          isVoided,
          lineNumber,
          priceAfterCoupons,
          productName,
          productNumber,
          productDescription,
          quantity,
          size,
          totalPrice,
          unitOfMeasure,
          unitPrice,
          mask0,
          null)
    }
  }

  /**
   * Writes every property in table order, passing nulls to the delegates as JSON null. Whether a
   * null name and value then appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MBProduct?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value.brand)

    writer.name("category")
    nullableStringAdapter.toJson(writer, value.category)

    writer.name("fullPrice")
    nullableFloatAdapter.toJson(writer, value.fullPrice)

    writer.name("isVoided")
    nullableBooleanAdapter.toJson(writer, value.isVoided)

    writer.name("lineNumber")
    nullableIntAdapter.toJson(writer, value.lineNumber)

    writer.name("priceAfterCoupons")
    nullableMBFloatTypeAdapter.toJson(writer, value.priceAfterCoupons)

    writer.name("productName")
    nullableStringAdapter.toJson(writer, value.productName)

    writer.name("productNumber")
    nullableMBStringTypeAdapter.toJson(writer, value.productNumber)

    writer.name("productDescription")
    nullableMBStringTypeAdapter.toJson(writer, value.productDescription)

    writer.name("quantity")
    nullableMBFloatTypeAdapter.toJson(writer, value.quantity)

    writer.name("size")
    nullableStringAdapter.toJson(writer, value.size)

    writer.name("totalPrice")
    nullableMBFloatTypeAdapter.toJson(writer, value.totalPrice)

    writer.name("unitOfMeasure")
    nullableMBStringTypeAdapter.toJson(writer, value.unitOfMeasure)

    writer.name("unitPrice")
    nullableMBFloatTypeAdapter.toJson(writer, value.unitPrice)
    writer.endObject()
  }
}
