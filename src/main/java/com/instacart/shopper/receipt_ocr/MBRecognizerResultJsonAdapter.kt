/*
 * Reads and writes MBRecognizerResult, a receipt-level record of 28 JSON properties, with Moshi.
 * An options table gives each name an index, and that index picks a delegate adapter and a bit to
 * clear in mask0. The final mask then chooses between the direct constructor and a cached
 * reflective defaults constructor. The products and paymentMethods lists are read through list
 * adapters built from parameterized types, so their elements go through whatever adapters Moshi
 * holds for those element types. singleFrame is the only non-nullable property: a JSON null for it
 * is recorded in errors and thrown as JsonDataException once the whole object has been consumed.
 */
package com.instacart.shopper.receipt_ocr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class MBRecognizerResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MBRecognizerResult>() {
  /**
   * Index i in this table must match case i in fromJson and bit 1 shl i in mask0. The 28 names use
   * bits 0 to 27 of the Int mask, leaving bits 28 to 31 unassigned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("blinkReceiptId",
      "foundBottomEdge", "foundTopEdge", "isDuplicate", "loyaltyProgram", "ocrConfidence",
      "paymentMethods", "products", "productsPendingLookup", "receiptDate", "receiptDateTime",
      "receiptTime", "retailerId", "bannerId", "storeAddress", "storeCity", "storePhone", "storeState",
      "storeZip", "subtotal", "subtotalMatches", "total", "taxes", "singleFrame", "fraudulent",
      "instacartShopper", "last4Digits", "cashback")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blinkReceiptId")

  /**
   * Shared by foundBottomEdge, foundTopEdge, isDuplicate, loyaltyProgram, subtotalMatches,
   * fraudulent and instacartShopper.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "foundBottomEdge")

  /**
   * Shared by ocrConfidence and cashback.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "ocrConfidence")

  /**
   * Built from the parameterized type List<MBPaymentMethod>, so Moshi supplies a collection
   * adapter that reads each element with the adapter it holds for MBPaymentMethod.
   */
  private val paymentMethodsAdapter: JsonAdapter<List<MBPaymentMethod>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MBPaymentMethod::class.java),
      emptySet(), "paymentMethods")

  private val productsAdapter: JsonAdapter<List<MBProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MBProduct::class.java), emptySet(),
      "products")

  /**
   * Shared by productsPendingLookup, retailerId and bannerId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "productsPendingLookup")

  /**
   * Shared by receiptDate, receiptTime, the five store fields and last4Digits.
   */
  private val nullableMBStringTypeAdapter: JsonAdapter<MBStringType?> =
      moshi.adapter(MBStringType::class.java, emptySet(), "receiptDate")

  /**
   * Date conversion is left entirely to whatever Date adapter the Moshi instance provides; this
   * class parses no dates itself.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "receiptDateTime")

  /**
   * Shared by subtotal, total and taxes.
   */
  private val nullableMBFloatTypeAdapter: JsonAdapter<MBFloatType?> =
      moshi.adapter(MBFloatType::class.java, emptySet(), "subtotal")

  /**
   * Requested with the primitive boolean class to match the non-null singleFrame property, yet
   * fromJson still checks its result for null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "singleFrame")

  @Volatile
  private var constructorRef: Constructor<MBRecognizerResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MBRecognizerResult)"

  override fun fromJson(reader: JsonReader): MBRecognizerResult {
    // A var, unlike a plain empty set, because null-for-non-null failures are added while reading
    // continues, and all of them are reported together.
    var errors: Set<JsonDataException> = emptySet()
    var blinkReceiptId: String? = null
    var foundBottomEdge: Boolean? = null
    var foundTopEdge: Boolean? = null
    var isDuplicate: Boolean? = null
    var loyaltyProgram: Boolean? = null
    var ocrConfidence: Float? = null
    var paymentMethods: List<MBPaymentMethod>? = null
    var products: List<MBProduct>? = null
    var productsPendingLookup: Int? = null
    var receiptDate: MBStringType? = null
    var receiptDateTime: Date? = null
    var receiptTime: MBStringType? = null
    var retailerId: Int? = null
    var bannerId: Int? = null
    var storeAddress: MBStringType? = null
    var storeCity: MBStringType? = null
    var storePhone: MBStringType? = null
    var storeState: MBStringType? = null
    var storeZip: MBStringType? = null
    var subtotal: MBFloatType? = null
    var subtotalMatches: Boolean? = null
    var total: MBFloatType? = null
    var taxes: MBFloatType? = null
    // This placeholder false reaches the constructor as a real value only when singleFrame was
    // present. When singleFrame is absent, its mask bit stays set and the constructor's own
    // default replaces it.
    var singleFrame = false
    var fraudulent: Boolean? = null
    var instacartShopper: Boolean? = null
    var last4Digits: MBStringType? = null
    var cashback: Float? = null
    // All bits start set, and reading property i clears bit 1 shl i. A JSON null still clears the
    // bit, so null is passed instead of the constructor default.
    var mask0 = 0x0.inv()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          blinkReceiptId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          foundBottomEdge = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          foundTopEdge = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          isDuplicate = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          loyaltyProgram = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          ocrConfidence = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          paymentMethods = paymentMethodsAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          products = productsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          productsPendingLookup = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          receiptDate = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          receiptDateTime = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          receiptTime = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          retailerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          bannerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          storeAddress = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          storeCity = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          storePhone = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          storeState = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          storeZip = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          subtotal = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          subtotalMatches = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          total = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          taxes = nullableMBFloatTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          // A null value is collected as an error and reported after the whole object is read.
          val singleFrameValue = booleanAdapter.fromJson(reader)
          if (singleFrameValue == null) {
            // Util.unexpectedNull labels the exception with the property name, the JSON name and
            // the reader's current path.
            errors = errors + Util.unexpectedNull("singleFrame", "singleFrame", reader)
          } else {
            singleFrame = singleFrameValue
          }
          // The bit is cleared even when the value was null; that case never reaches a
          // constructor, because errors is then non-empty.
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          fraudulent = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          instacartShopper = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          last4Digits = nullableMBStringTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          cashback = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next property, so
          // names outside the table are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Thrown only after endObject, so the reader is already past this object. Each collected
    // message goes on its own line.
    if (errors.size != 0) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xf0000000 has bits 0 to 27 cleared and bits 28 to 31 set, which mask0 reaches only when all
    // 28 properties appeared. Example: JSON lacking only cashback leaves bit 27 (0x8000000) set,
    // so mask0 is 0xf8000000 and the reflective constructor gives cashback its default.
    return if (mask0 == 0xf0000000.toInt()) {
      MBRecognizerResult(
          blinkReceiptId = blinkReceiptId,
          foundBottomEdge = foundBottomEdge,
          foundTopEdge = foundTopEdge,
          isDuplicate = isDuplicate,
          loyaltyProgram = loyaltyProgram,
          ocrConfidence = ocrConfidence,
          paymentMethods = paymentMethods,
          products = products,
          productsPendingLookup = productsPendingLookup,
          receiptDate = receiptDate,
          receiptDateTime = receiptDateTime,
          receiptTime = receiptTime,
          retailerId = retailerId,
          bannerId = bannerId,
          storeAddress = storeAddress,
          storeCity = storeCity,
          storePhone = storePhone,
          storeState = storeState,
          storeZip = storeZip,
          subtotal = subtotal,
          subtotalMatches = subtotalMatches,
          total = total,
          taxes = taxes,
          singleFrame = singleFrame,
          fraudulent = fraudulent,
          instacartShopper = instacartShopper,
          last4Digits = last4Digits,
          cashback = cashback
      )
    } else {
      // The 28 property types in declaration order, then the Int mask and the marker class. Both
      // lists appear as the erased List class, and singleFrame uses primitive boolean to match its
      // non-null parameter. This must stay aligned with MBRecognizerResult's constructor.
      val localConstructor: Constructor<MBRecognizerResult> = this.constructorRef
          ?: MBRecognizerResult::class.java.getDeclaredConstructor(
              String::class.java,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Float::class.javaObjectType,
              List::class.java,
              List::class.java,
              Int::class.javaObjectType,
              MBStringType::class.java,
              Date::class.java,
              MBStringType::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              MBStringType::class.java,
              MBStringType::class.java,
              MBStringType::class.java,
              MBStringType::class.java,
              MBStringType::class.java,
              MBFloatType::class.java,
              Boolean::class.javaObjectType,
              MBFloatType::class.java,
              MBFloatType::class.java,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              MBStringType::class.java,
              Float::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the synthetic constructor which arguments to ignore in favour of defaults, and
      // the trailing null fills the marker parameter.
      localConstructor.newInstance(
          blinkReceiptId,
          foundBottomEdge,
          foundTopEdge,
          isDuplicate,
          loyaltyProgram,
          ocrConfidence,
          paymentMethods,
          products,
          productsPendingLookup,
          receiptDate,
          receiptDateTime,
          receiptTime,
          retailerId,
          bannerId,
          storeAddress,
          storeCity,
          storePhone,
          storeState,
          storeZip,
          subtotal,
          subtotalMatches,
          total,
          taxes,
          singleFrame,
          fraudulent,
          instacartShopper,
          last4Digits,
          cashback,
          mask0,
          null)
    }
  }

  /**
   * Writes all 28 properties in table order. Nullable ones pass null to their delegate as JSON
   * null, while singleFrame is always written as a boolean.
   */
  override fun toJson(writer: JsonWriter, value: MBRecognizerResult?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("blinkReceiptId")
    nullableStringAdapter.toJson(writer, value.blinkReceiptId)

    writer.name("foundBottomEdge")
    nullableBooleanAdapter.toJson(writer, value.foundBottomEdge)

    writer.name("foundTopEdge")
    nullableBooleanAdapter.toJson(writer, value.foundTopEdge)

    writer.name("isDuplicate")
    nullableBooleanAdapter.toJson(writer, value.isDuplicate)

    writer.name("loyaltyProgram")
    nullableBooleanAdapter.toJson(writer, value.loyaltyProgram)

    writer.name("ocrConfidence")
    nullableFloatAdapter.toJson(writer, value.ocrConfidence)

    writer.name("paymentMethods")
    // The list delegates write each element with the adapter Moshi holds for the element type.
    paymentMethodsAdapter.toJson(writer, value.paymentMethods)

    writer.name("products")
    productsAdapter.toJson(writer, value.products)

    writer.name("productsPendingLookup")
    nullableIntAdapter.toJson(writer, value.productsPendingLookup)

    writer.name("receiptDate")
    nullableMBStringTypeAdapter.toJson(writer, value.receiptDate)

    writer.name("receiptDateTime")
    nullableDateAdapter.toJson(writer, value.receiptDateTime)

    writer.name("receiptTime")
    nullableMBStringTypeAdapter.toJson(writer, value.receiptTime)

    writer.name("retailerId")
    nullableIntAdapter.toJson(writer, value.retailerId)

    writer.name("bannerId")
    nullableIntAdapter.toJson(writer, value.bannerId)

    writer.name("storeAddress")
    nullableMBStringTypeAdapter.toJson(writer, value.storeAddress)

    writer.name("storeCity")
    nullableMBStringTypeAdapter.toJson(writer, value.storeCity)

    writer.name("storePhone")
    nullableMBStringTypeAdapter.toJson(writer, value.storePhone)

    writer.name("storeState")
    nullableMBStringTypeAdapter.toJson(writer, value.storeState)

    writer.name("storeZip")
    nullableMBStringTypeAdapter.toJson(writer, value.storeZip)

    writer.name("subtotal")
    nullableMBFloatTypeAdapter.toJson(writer, value.subtotal)

    writer.name("subtotalMatches")
    nullableBooleanAdapter.toJson(writer, value.subtotalMatches)

    writer.name("total")
    nullableMBFloatTypeAdapter.toJson(writer, value.total)

    writer.name("taxes")
    nullableMBFloatTypeAdapter.toJson(writer, value.taxes)

    writer.name("singleFrame")
    booleanAdapter.toJson(writer, value.singleFrame)

    writer.name("fraudulent")
    nullableBooleanAdapter.toJson(writer, value.fraudulent)

    writer.name("instacartShopper")
    nullableBooleanAdapter.toJson(writer, value.instacartShopper)

    writer.name("last4Digits")
    nullableMBStringTypeAdapter.toJson(writer, value.last4Digits)

    writer.name("cashback")
    nullableFloatAdapter.toJson(writer, value.cashback)

    writer.endObject()
  }
}
