/*
 * Converts OrderDeliveryClientSettings to and from one JSON object with Moshi, using one key for
 * each of its 39 constructor properties. The constructor asks the given Moshi for one child
 * adapter per distinct property type, and fromJson and toJson send each property through the same
 * child adapter. fromJson reads keys in any order and records which were present in two bit masks.
 * It also gathers every illegal null into one exception, and then chooses between a direct
 * constructor call and a reflective call to the constructor that applies defaults. toJson writes
 * all 39 keys in the order of the options table.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.data.CheckoutPublixScanQRResponse
import com.instacart.shopper.data.delivery.feedback.DeliveryFeedbackSurvey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Every field is assigned once, at construction, from the Moshi passed in, and nothing changes
 * afterwards. The same instance can therefore be reused for many reads and writes. The Moshi
 * instance must supply adapters for Date and for each nested type named below, or building this
 * adapter fails when that lookup is made.
 */
public class OrderDeliveryClientSettingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDeliveryClientSettings>() {
  /**
   * Key table for selectName. A name's position here is the number its when branch matches in
   * fromJson, so inserting or reordering a name shifts every later index. Any such change must be
   * mirrored in the branch numbers and in the mask bit each branch clears. Indices 0 to 31 are
   * tracked in mask0, and indices 32 to 38 in bits 0 to 6 of mask1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("calledCustomerAt",
      "bagLocationEntries",
      "numOfBagLabels",
      "receiptImageFilePath",
      "foundBagsOrManual",
      "hasSubmittedAlcoholForm",
      "hasSeenLockerCode",
      "checkoutConfirmedTrackingCardPositions",
      "checkoutPaymentTimerExpired",
      "checkoutskipPaymentVisibityTimerExpired",
      "checkoutPublixScanQRResponse",
      "checkoutCompleted",
      "checkoutCompletedKeys",
      "checkoutBypassDelayDurationElapsed",
      "receiptOcr",
      "receiptOcrCountryCode",
      "receiptOcrTryCounter",
      "skipPaymentFallback",
      "hasSeenUserNotifiedToast",
      "hasSeenLmdDeliveryLevelOrientation",
      "hasConfirmedArrival",
      "wasInsideDeliveryGeofence",
      "deliveryIdentification",
      "instructSteps",
      "ageCheckLastCompletedStepTypeName",
      "miaSentDate",
      "miaStartTimerDate",
      "miaToUnattendedMessaged",
      "miaToUnattendedCalled",
      "deliverySignatureFilePath",
      "hasCollectedCertifiedIdentification",
      "certifiedTimerStartStamp",
      "deliveryItemScan",
      "deliveryFeedbackSurvey",
      "deliveryBagScanMissingBagsCount",
      "deliveryScannedBagIndices",
      "hadUnderAgeIdScanned",
      "deliveryStepsState",
      "shop2bagLastSeenBarcodesItemIndex")

  /**
   * One shared adapter serves all five nullable Date properties: calledCustomerAt,
   * checkoutCompleted, miaSentDate, miaStartTimerDate and certifiedTimerStartStamp. The property
   * name passed here is only its first user and does not limit where the adapter is applied. Its
   * results are stored without a null check, so a JSON null leaves the property null.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "calledCustomerAt")

  /**
   * Non-null list. A null result becomes an error, while an empty JSON array is a valid empty
   * list.
   */
  private val bagLocationEntriesAdapter: JsonAdapter<List<BagLocationEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BagLocationEntry::class.java),
      emptySet(), "bagLocationEntries")

  /**
   * Shared by the four Int properties: numOfBagLabels, foundBagsOrManual,
   * deliveryBagScanMissingBagsCount and shop2bagLastSeenBarcodesItemIndex. A null result is
   * recorded as an error and never stored, because the locals it fills are non-null Ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numOfBagLabels")

  /**
   * Shared by the five nullable String properties: receiptImageFilePath, receiptOcr,
   * receiptOcrCountryCode, ageCheckLastCompletedStepTypeName and deliverySignatureFilePath. Their
   * results, null included, are stored as read.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "receiptImageFilePath")

  /**
   * Shared by all 13 Boolean properties. As with intAdapter, a null result becomes an
   * unexpectedNull error instead of false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasSubmittedAlcoholForm")

  /**
   * Declared nullable, unlike deliveryItemScanAdapter, which asks for the same List<String> type.
   * fromJson stores this one's result directly, so checkoutConfirmedTrackingCardPositions may be
   * null while deliveryItemScan may not.
   */
  private val checkoutConfirmedTrackingCardPositionsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "checkoutConfirmedTrackingCardPositions")

  /**
   * Nullable like the Date and String adapters, so a JSON null for checkoutPublixScanQRResponse is
   * stored, not reported.
   */
  private val nullableCheckoutPublixScanQRResponseAdapter:
      JsonAdapter<CheckoutPublixScanQRResponse?> =
      moshi.adapter(CheckoutPublixScanQRResponse::class.java, emptySet(),
      "checkoutPublixScanQRResponse")

  /**
   * Reads checkoutCompletedKeys as a Set, so repeated strings in the JSON array collapse into one
   * element. A null result is an error.
   */
  private val checkoutCompletedKeysAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "checkoutCompletedKeys")

  /**
   * Used only for checkoutBypassDelayDurationElapsed. Its local starts at 0L, and that placeholder
   * is what gets passed when the key is absent.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "checkoutBypassDelayDurationElapsed")

  /**
   * Non-null nested object. A null result is an error, and on the direct constructor path the
   * local is unwrapped with !!. That unwrap cannot fail there, because a present key with a null
   * value has already caused a throw.
   */
  private val receiptValidationLocalRetryCounterAdapter:
      JsonAdapter<ReceiptValidationLocalRetryCounter> =
      moshi.adapter(ReceiptValidationLocalRetryCounter::class.java, emptySet(),
      "receiptOcrTryCounter")

  /**
   * Same non-null pattern as receiptOcrTryCounter: a null result adds an error, and the local
   * stays null only when the key is absent.
   */
  private val orderDeliveryIdentificationAdapter:
      JsonAdapter<OrderDeliveryIdentification> = moshi.adapter(OrderDeliveryIdentification::class.java,
      emptySet(), "deliveryIdentification")

  /**
   * Each element goes through the DeliveryInstructStep adapter that Moshi resolves for the element
   * type. A null for the whole list is an error.
   */
  private val instructStepsAdapter: JsonAdapter<List<DeliveryInstructStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryInstructStep::class.java),
      emptySet(), "instructSteps")

  /**
   * Same List<String> type as checkoutConfirmedTrackingCardPositionsAdapter, but deliveryItemScan
   * is non-null, so fromJson rejects a null result here.
   */
  private val deliveryItemScanAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "deliveryItemScan")

  private val deliveryFeedbackSurveyAdapter: JsonAdapter<DeliveryFeedbackSurvey> =
      moshi.adapter(DeliveryFeedbackSurvey::class.java, emptySet(), "deliveryFeedbackSurvey")

  /**
   * Asks for the boxed Long class because list elements are objects; Long::class.java would name
   * the primitive type instead.
   */
  private val deliveryScannedBagIndicesAdapter: JsonAdapter<List<Long>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "deliveryScannedBagIndices")

  /**
   * Non-null nested object, handled like deliveryFeedbackSurvey: a null result is an error, and on
   * the direct path the value is unwrapped with !!.
   */
  private val deliveryStepsStateAdapter: JsonAdapter<DeliveryStepsState> =
      moshi.adapter(DeliveryStepsState::class.java, emptySet(), "deliveryStepsState")

  /**
   * Returns a fixed label naming the target class. It carries no per-instance data.
   */
  public override fun toString(): String =
      "GeneratedJsonAdapter(${"OrderDeliveryClientSettings"})"

  /**
   * Consumes exactly one JSON object from reader. Each recognized key overwrites its local and
   * clears its mask bit, and unknown keys are skipped. After endObject, any collected null errors
   * are thrown together, and then the masks decide how the object is built. A repeated key is read
   * again, so its last value wins and its bit simply stays cleared.
   */
  public override fun fromJson(reader: JsonReader): OrderDeliveryClientSettings {
    // Null values for non-null properties are collected and reported together after reading
    var errors: Set<Throwable> = emptySet()
    // Starts with all 32 bits set. Bit n is cleared when option index n (0 to 31) is read, so a
    // bit still set after the loop means that key was absent.
    var mask0 = -1
    // Also starts with all bits set, but only its low seven bits are used, for option indices 32
    // to 38 (bit n minus 32). The upper 25 bits stay set throughout.
    var mask1 = -1
    // Locals start at null, 0, 0L or false. For a key that never appears, this starting value is
    // still passed to the reflective constructor, but its mask bit stays set, so it is not taken
    // as the property's value.
    var calledCustomerAt: Date? = null
    // Non-null properties are held in nullable locals so that "not read" can be told apart from a
    // read value until construction.
    var bagLocationEntries: List<BagLocationEntry>? = null
    var numOfBagLabels = 0
    var receiptImageFilePath: String? = null
    var foundBagsOrManual = 0
    var hasSubmittedAlcoholForm = false
    var hasSeenLockerCode = false
    var checkoutConfirmedTrackingCardPositions: List<String>? = null
    var checkoutPaymentTimerExpired = false
    var checkoutskipPaymentVisibityTimerExpired = false
    var checkoutPublixScanQRResponse: CheckoutPublixScanQRResponse? = null
    var checkoutCompleted: Date? = null
    var checkoutCompletedKeys: Set<String>? = null
    var checkoutBypassDelayDurationElapsed = 0L
    var receiptOcr: String? = null
    var receiptOcrCountryCode: String? = null
    var receiptOcrTryCounter: ReceiptValidationLocalRetryCounter? = null
    var skipPaymentFallback = false
    var hasSeenUserNotifiedToast = false
    var hasSeenLmdDeliveryLevelOrientation = false
    var hasConfirmedArrival = false
    var wasInsideDeliveryGeofence = false
    var deliveryIdentification: OrderDeliveryIdentification? = null
    var instructSteps: List<DeliveryInstructStep>? = null
    var ageCheckLastCompletedStepTypeName: String? = null
    var miaSentDate: Date? = null
    var miaStartTimerDate: Date? = null
    var miaToUnattendedMessaged = false
    var miaToUnattendedCalled = false
    var deliverySignatureFilePath: String? = null
    var hasCollectedCertifiedIdentification = false
    var certifiedTimerStartStamp: Date? = null
    var deliveryItemScan: List<String>? = null
    var deliveryFeedbackSurvey: DeliveryFeedbackSurvey? = null
    var deliveryBagScanMissingBagsCount = 0
    var deliveryScannedBagIndices: List<Long>? = null
    var hadUnderAgeIdScanned = false
    var deliveryStepsState: DeliveryStepsState? = null
    var shop2bagLastSeenBarcodesItemIndex = 0
    // Throws from the reader if the next token is not the start of an object, before any local is
    // touched.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // in the table.
      when (reader.selectName(options)) {
        // Nullable pattern: read with the property's adapter and store the result as is, then
        // clear this index's bit. For example, index 0 clears 0x1, taking mask0 from -1 to -2.
        0 -> {
          calledCustomerAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        // Non-null pattern: a null result adds an unexpectedNull error naming the property and the
        // reader's path, and leaves the local untouched. The mask bit is still cleared, so the
        // thrown error, not a default, decides the outcome.
        1 -> {
          val result = bagLocationEntriesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("bagLocationEntries", "bagLocationEntries", reader)
          } else {
            bagLocationEntries = result
          }
          mask0 = mask0 and 0x2.inv()
        }

        // Example: a document holding only numOfBagLabels leaves mask0 at -1 and 0x4.inv(), which
        // is 0xFFFFFFFB or -5, and mask1 at -1.
        2 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("numOfBagLabels", "numOfBagLabels", reader)
          } else {
            numOfBagLabels = result
          }
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          receiptImageFilePath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("foundBagsOrManual", "foundBagsOrManual", reader)
          } else {
            foundBagsOrManual = result
          }
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hasSubmittedAlcoholForm",
                "hasSubmittedAlcoholForm", reader)
          } else {
            hasSubmittedAlcoholForm = result
          }
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hasSeenLockerCode", "hasSeenLockerCode", reader)
          } else {
            hasSeenLockerCode = result
          }
          mask0 = mask0 and 0x40.inv()
        }

        // Nullable list stored directly, so JSON null here is accepted.
        7 -> {
          checkoutConfirmedTrackingCardPositions = checkoutConfirmedTrackingCardPositionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("checkoutPaymentTimerExpired",
                "checkoutPaymentTimerExpired", reader)
          } else {
            checkoutPaymentTimerExpired = result
          }
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("checkoutskipPaymentVisibityTimerExpired",
                "checkoutskipPaymentVisibityTimerExpired", reader)
          } else {
            checkoutskipPaymentVisibityTimerExpired = result
          }
          mask0 = mask0 and 0x200.inv()
        }

        // Stored directly; a null result is allowed.
        10 -> {
          checkoutPublixScanQRResponse = nullableCheckoutPublixScanQRResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }

        11 -> {
          checkoutCompleted = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }

        12 -> {
          val result = checkoutCompletedKeysAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("checkoutCompletedKeys", "checkoutCompletedKeys",
                reader)
          } else {
            checkoutCompletedKeys = result
          }
          mask0 = mask0 and 0x1000.inv()
        }

        13 -> {
          val result = longAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("checkoutBypassDelayDurationElapsed",
                "checkoutBypassDelayDurationElapsed", reader)
          } else {
            checkoutBypassDelayDurationElapsed = result
          }
          mask0 = mask0 and 0x2000.inv()
        }

        14 -> {
          receiptOcr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> {
          receiptOcrCountryCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }

        // Index 16 clears bit 0x10000 of mask0, the first bit of its upper 16 bits.
        16 -> {
          val result = receiptValidationLocalRetryCounterAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("receiptOcrTryCounter", "receiptOcrTryCounter",
                reader)
          } else {
            receiptOcrTryCounter = result
          }
          mask0 = mask0 and 0x10000.inv()
        }

        17 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("skipPaymentFallback", "skipPaymentFallback",
                reader)
          } else {
            skipPaymentFallback = result
          }
          mask0 = mask0 and 0x20000.inv()
        }

        18 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hasSeenUserNotifiedToast",
                "hasSeenUserNotifiedToast", reader)
          } else {
            hasSeenUserNotifiedToast = result
          }
          mask0 = mask0 and 0x40000.inv()
        }

        19 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hasSeenLmdDeliveryLevelOrientation",
                "hasSeenLmdDeliveryLevelOrientation", reader)
          } else {
            hasSeenLmdDeliveryLevelOrientation = result
          }
          mask0 = mask0 and 0x80000.inv()
        }

        20 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hasConfirmedArrival", "hasConfirmedArrival",
                reader)
          } else {
            hasConfirmedArrival = result
          }
          mask0 = mask0 and 0x100000.inv()
        }

        21 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("wasInsideDeliveryGeofence",
                "wasInsideDeliveryGeofence", reader)
          } else {
            wasInsideDeliveryGeofence = result
          }
          mask0 = mask0 and 0x200000.inv()
        }

        22 -> {
          val result = orderDeliveryIdentificationAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryIdentification",
                "deliveryIdentification", reader)
          } else {
            deliveryIdentification = result
          }
          mask0 = mask0 and 0x400000.inv()
        }

        23 -> {
          val result = instructStepsAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("instructSteps", "instructSteps", reader)
          } else {
            instructSteps = result
          }
          mask0 = mask0 and 0x800000.inv()
        }

        24 -> {
          ageCheckLastCompletedStepTypeName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }

        25 -> {
          miaSentDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }

        26 -> {
          miaStartTimerDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }

        27 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("miaToUnattendedMessaged",
                "miaToUnattendedMessaged", reader)
          } else {
            miaToUnattendedMessaged = result
          }
          mask0 = mask0 and 0x8000000.inv()
        }

        28 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("miaToUnattendedCalled", "miaToUnattendedCalled",
                reader)
          } else {
            miaToUnattendedCalled = result
          }
          mask0 = mask0 and 0x10000000.inv()
        }

        29 -> {
          deliverySignatureFilePath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }

        30 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hasCollectedCertifiedIdentification",
                "hasCollectedCertifiedIdentification", reader)
          } else {
            hasCollectedCertifiedIdentification = result
          }
          mask0 = mask0 and 0x40000000.inv()
        }

        // Bit 31 is the sign bit. 0x80000000.inv() equals 0x7fffffff, so and-ing with it clears
        // that bit; for example, -1 becomes 0x7fffffff. Once all of 0 to 31 are read, mask0 is 0.
        31 -> {
          certifiedTimerStartStamp = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x7fffffff
        }

        // First index tracked in mask1: index 32 clears its bit 0x1.
        32 -> {
          val result = deliveryItemScanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryItemScan", "deliveryItemScan", reader)
          } else {
            deliveryItemScan = result
          }
          mask1 = mask1 and 0x1.inv()
        }

        33 -> {
          val result = deliveryFeedbackSurveyAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryFeedbackSurvey",
                "deliveryFeedbackSurvey", reader)
          } else {
            deliveryFeedbackSurvey = result
          }
          mask1 = mask1 and 0x2.inv()
        }

        34 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryBagScanMissingBagsCount",
                "deliveryBagScanMissingBagsCount", reader)
          } else {
            deliveryBagScanMissingBagsCount = result
          }
          mask1 = mask1 and 0x4.inv()
        }

        35 -> {
          val result = deliveryScannedBagIndicesAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryScannedBagIndices",
                "deliveryScannedBagIndices", reader)
          } else {
            deliveryScannedBagIndices = result
          }
          mask1 = mask1 and 0x8.inv()
        }

        36 -> {
          val result = booleanAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("hadUnderAgeIdScanned", "hadUnderAgeIdScanned",
                reader)
          } else {
            hadUnderAgeIdScanned = result
          }
          mask1 = mask1 and 0x10.inv()
        }

        37 -> {
          val result = deliveryStepsStateAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("deliveryStepsState", "deliveryStepsState",
                reader)
          } else {
            deliveryStepsState = result
          }
          mask1 = mask1 and 0x20.inv()
        }

        // Last index, 38, clears bit 0x40 of mask1. When all seven of 32 to 38 are read, mask1 is
        // -1 with 0x7F cleared, which is 0xFFFFFF80 or -128.
        38 -> {
          val result = intAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("shop2bagLastSeenBarcodesItemIndex",
                "shop2bagLastSeenBarcodesItemIndex", reader)
          } else {
            shop2bagLastSeenBarcodesItemIndex = result
          }
          mask1 = mask1 and 0x40.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Runs before the error check, so even when fromJson throws for nulls, the reader has consumed
    // the whole object.
    reader.endObject()
    // Each error's toString goes on its own line of one JsonDataException. For example, nulls for
    // both numOfBagLabels and instructSteps give a two-line message.
    if (errors.isNotEmpty()) {
      // Thrown before any construction, so no partly filled object is built when a non-null
      // property was null.
      throw JsonDataException(errors.joinToString("\n"))
    }
    // True only when all 39 keys were read: mask0 equal to 0 means bits 0 to 31 are cleared, and
    // mask1 equal to -128 means bits 0 to 6 are cleared with its upper bits untouched. Every
    // non-null local then holds a read value, which is why the casts and !! below cannot fail.
    return if (mask0 == 0 && mask1 == -128) {
      // All parameters with defaults are set, invoke the constructor directly
      OrderDeliveryClientSettings(
        calledCustomerAt = calledCustomerAt,
        bagLocationEntries = bagLocationEntries as List<BagLocationEntry>,
        numOfBagLabels = numOfBagLabels,
        receiptImageFilePath = receiptImageFilePath,
        foundBagsOrManual = foundBagsOrManual,
        hasSubmittedAlcoholForm = hasSubmittedAlcoholForm,
        hasSeenLockerCode = hasSeenLockerCode,
        checkoutConfirmedTrackingCardPositions = checkoutConfirmedTrackingCardPositions,
        checkoutPaymentTimerExpired = checkoutPaymentTimerExpired,
        checkoutskipPaymentVisibityTimerExpired = checkoutskipPaymentVisibityTimerExpired,
        checkoutPublixScanQRResponse = checkoutPublixScanQRResponse,
        checkoutCompleted = checkoutCompleted,
        checkoutCompletedKeys = checkoutCompletedKeys as Set<String>,
        checkoutBypassDelayDurationElapsed = checkoutBypassDelayDurationElapsed,
        receiptOcr = receiptOcr,
        receiptOcrCountryCode = receiptOcrCountryCode,
        receiptOcrTryCounter = receiptOcrTryCounter!!,
        skipPaymentFallback = skipPaymentFallback,
        hasSeenUserNotifiedToast = hasSeenUserNotifiedToast,
        hasSeenLmdDeliveryLevelOrientation = hasSeenLmdDeliveryLevelOrientation,
        hasConfirmedArrival = hasConfirmedArrival,
        wasInsideDeliveryGeofence = wasInsideDeliveryGeofence,
        deliveryIdentification = deliveryIdentification!!,
        instructSteps = instructSteps as List<DeliveryInstructStep>,
        ageCheckLastCompletedStepTypeName = ageCheckLastCompletedStepTypeName,
        miaSentDate = miaSentDate,
        miaStartTimerDate = miaStartTimerDate,
        miaToUnattendedMessaged = miaToUnattendedMessaged,
        miaToUnattendedCalled = miaToUnattendedCalled,
        deliverySignatureFilePath = deliverySignatureFilePath,
        hasCollectedCertifiedIdentification = hasCollectedCertifiedIdentification,
        certifiedTimerStartStamp = certifiedTimerStartStamp,
        deliveryItemScan = deliveryItemScan as List<String>,
        deliveryFeedbackSurvey = deliveryFeedbackSurvey!!,
        deliveryBagScanMissingBagsCount = deliveryBagScanMissingBagsCount,
        deliveryScannedBagIndices = deliveryScannedBagIndices as List<Long>,
        hadUnderAgeIdScanned = hadUnderAgeIdScanned,
        deliveryStepsState = deliveryStepsState!!,
        shop2bagLastSeenBarcodesItemIndex = shop2bagLastSeenBarcodesItemIndex
      )
    } else {
      // Reflectively invoke the synthetic constructor that fills in defaults for parameters whose mask bits are still set
      val localConstructor: Constructor<OrderDeliveryClientSettings> =
          OrderDeliveryClientSettings::class.java.getDeclaredConstructor(
          Date::class.java, List::class.java, Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, CheckoutPublixScanQRResponse::class.java, Date::class.java,
          Set::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java,
          ReceiptValidationLocalRetryCounter::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          OrderDeliveryIdentification::class.java, List::class.java, String::class.java, Date::class.java,
          Date::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Date::class.java, List::class.java,
          DeliveryFeedbackSurvey::class.java, Int::class.javaPrimitiveType, List::class.java,
          Boolean::class.javaPrimitiveType, DeliveryStepsState::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Arguments follow property order, then mask0, mask1 and a null marker, matching the 42
      // parameter types looked up above. Each still-set bit tells the constructor to ignore the
      // placeholder passed for that position. For example, with only numOfBagLabels supplied,
      // mask0 is -5 and mask1 is -1, so only that argument is used as given. Exceptions thrown
      // inside the constructor arrive wrapped in InvocationTargetException.
      localConstructor.newInstance(
          calledCustomerAt,
          bagLocationEntries,
          numOfBagLabels,
          receiptImageFilePath,
          foundBagsOrManual,
          hasSubmittedAlcoholForm,
          hasSeenLockerCode,
          checkoutConfirmedTrackingCardPositions,
          checkoutPaymentTimerExpired,
          checkoutskipPaymentVisibityTimerExpired,
          checkoutPublixScanQRResponse,
          checkoutCompleted,
          checkoutCompletedKeys,
          checkoutBypassDelayDurationElapsed,
          receiptOcr,
          receiptOcrCountryCode,
          receiptOcrTryCounter,
          skipPaymentFallback,
          hasSeenUserNotifiedToast,
          hasSeenLmdDeliveryLevelOrientation,
          hasConfirmedArrival,
          wasInsideDeliveryGeofence,
          deliveryIdentification,
          instructSteps,
          ageCheckLastCompletedStepTypeName,
          miaSentDate,
          miaStartTimerDate,
          miaToUnattendedMessaged,
          miaToUnattendedCalled,
          deliverySignatureFilePath,
          hasCollectedCertifiedIdentification,
          certifiedTimerStartStamp,
          deliveryItemScan,
          deliveryFeedbackSurvey,
          deliveryBagScanMissingBagsCount,
          deliveryScannedBagIndices,
          hadUnderAgeIdScanned,
          deliveryStepsState,
          shop2bagLastSeenBarcodesItemIndex,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes one object with all 39 keys in options order, each through the same adapter fromJson
   * uses for that key. A non-null input never produces a partial key set from this method.
   */
  public override fun toJson(writer: JsonWriter, value: OrderDeliveryClientSettings?) {
    // A null value is rejected instead of being written as JSON null; callers needing null output
    // must wrap this adapter.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names written below must equal the strings in options exactly, because fromJson matches
    // names exactly. A key renamed in one place but not the other is silently skipped as unknown
    // when read back.
    writer.beginObject()
    writer.name("calledCustomerAt")
    // Nullable values are handed to their adapter unchanged. What appears in the output for null
    // depends on that adapter and on the writer's settings.
    nullableDateAdapter.toJson(writer, value.calledCustomerAt)
    writer.name("bagLocationEntries")
    bagLocationEntriesAdapter.toJson(writer, value.bagLocationEntries)
    writer.name("numOfBagLabels")
    intAdapter.toJson(writer, value.numOfBagLabels)
    writer.name("receiptImageFilePath")
    nullableStringAdapter.toJson(writer, value.receiptImageFilePath)
    writer.name("foundBagsOrManual")
    intAdapter.toJson(writer, value.foundBagsOrManual)
    writer.name("hasSubmittedAlcoholForm")
    booleanAdapter.toJson(writer, value.hasSubmittedAlcoholForm)
    writer.name("hasSeenLockerCode")
    booleanAdapter.toJson(writer, value.hasSeenLockerCode)
    writer.name("checkoutConfirmedTrackingCardPositions")
    // Nullable list written as is; the non-null deliveryItemScan below uses a separate adapter of
    // the same type.
    checkoutConfirmedTrackingCardPositionsAdapter.toJson(writer,
        value.checkoutConfirmedTrackingCardPositions)
    writer.name("checkoutPaymentTimerExpired")
    booleanAdapter.toJson(writer, value.checkoutPaymentTimerExpired)
    writer.name("checkoutskipPaymentVisibityTimerExpired")
    booleanAdapter.toJson(writer, value.checkoutskipPaymentVisibityTimerExpired)
    writer.name("checkoutPublixScanQRResponse")
    nullableCheckoutPublixScanQRResponseAdapter.toJson(writer, value.checkoutPublixScanQRResponse)
    writer.name("checkoutCompleted")
    nullableDateAdapter.toJson(writer, value.checkoutCompleted)
    writer.name("checkoutCompletedKeys")
    // Set elements are written in the Set's iteration order.
    checkoutCompletedKeysAdapter.toJson(writer, value.checkoutCompletedKeys)
    writer.name("checkoutBypassDelayDurationElapsed")
    longAdapter.toJson(writer, value.checkoutBypassDelayDurationElapsed)
    writer.name("receiptOcr")
    nullableStringAdapter.toJson(writer, value.receiptOcr)
    writer.name("receiptOcrCountryCode")
    nullableStringAdapter.toJson(writer, value.receiptOcrCountryCode)
    writer.name("receiptOcrTryCounter")
    // Non-null nested objects like this one are written through their own adapters, so their inner
    // JSON shape is defined there, not here.
    receiptValidationLocalRetryCounterAdapter.toJson(writer, value.receiptOcrTryCounter)
    writer.name("skipPaymentFallback")
    booleanAdapter.toJson(writer, value.skipPaymentFallback)
    writer.name("hasSeenUserNotifiedToast")
    booleanAdapter.toJson(writer, value.hasSeenUserNotifiedToast)
    writer.name("hasSeenLmdDeliveryLevelOrientation")
    booleanAdapter.toJson(writer, value.hasSeenLmdDeliveryLevelOrientation)
    writer.name("hasConfirmedArrival")
    booleanAdapter.toJson(writer, value.hasConfirmedArrival)
    writer.name("wasInsideDeliveryGeofence")
    booleanAdapter.toJson(writer, value.wasInsideDeliveryGeofence)
    writer.name("deliveryIdentification")
    orderDeliveryIdentificationAdapter.toJson(writer, value.deliveryIdentification)
    writer.name("instructSteps")
    instructStepsAdapter.toJson(writer, value.instructSteps)
    writer.name("ageCheckLastCompletedStepTypeName")
    nullableStringAdapter.toJson(writer, value.ageCheckLastCompletedStepTypeName)
    writer.name("miaSentDate")
    nullableDateAdapter.toJson(writer, value.miaSentDate)
    writer.name("miaStartTimerDate")
    nullableDateAdapter.toJson(writer, value.miaStartTimerDate)
    writer.name("miaToUnattendedMessaged")
    booleanAdapter.toJson(writer, value.miaToUnattendedMessaged)
    writer.name("miaToUnattendedCalled")
    booleanAdapter.toJson(writer, value.miaToUnattendedCalled)
    writer.name("deliverySignatureFilePath")
    nullableStringAdapter.toJson(writer, value.deliverySignatureFilePath)
    writer.name("hasCollectedCertifiedIdentification")
    booleanAdapter.toJson(writer, value.hasCollectedCertifiedIdentification)
    writer.name("certifiedTimerStartStamp")
    nullableDateAdapter.toJson(writer, value.certifiedTimerStartStamp)
    writer.name("deliveryItemScan")
    deliveryItemScanAdapter.toJson(writer, value.deliveryItemScan)
    writer.name("deliveryFeedbackSurvey")
    deliveryFeedbackSurveyAdapter.toJson(writer, value.deliveryFeedbackSurvey)
    writer.name("deliveryBagScanMissingBagsCount")
    intAdapter.toJson(writer, value.deliveryBagScanMissingBagsCount)
    writer.name("deliveryScannedBagIndices")
    // Written through the boxed-Long list adapter, so each index is a JSON number.
    deliveryScannedBagIndicesAdapter.toJson(writer, value.deliveryScannedBagIndices)
    writer.name("hadUnderAgeIdScanned")
    booleanAdapter.toJson(writer, value.hadUnderAgeIdScanned)
    writer.name("deliveryStepsState")
    deliveryStepsStateAdapter.toJson(writer, value.deliveryStepsState)
    writer.name("shop2bagLastSeenBarcodesItemIndex")
    // Last key, matching index 38, the final entry in options.
    intAdapter.toJson(writer, value.shop2bagLastSeenBarcodesItemIndex)
    // Closes the object opened by beginObject; each name above is followed by exactly one value,
    // as JsonWriter requires.
    writer.endObject()
  }
}
