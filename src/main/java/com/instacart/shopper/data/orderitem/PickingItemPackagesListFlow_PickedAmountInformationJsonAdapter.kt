/*
 * Reads and writes the JSON object for PickingItemPackagesListFlow.PickedAmountInformation, whose
 * four properties are all required and each hold a list of CompositeTextPart. A single list
 * adapter, built from Moshi for the parameterized List type, serves all four keys in both
 * directions. fromJson records a message for each key given as null and, once the object closes,
 * for each key never seen. It then throws all of these together in one JsonDataException, or
 * builds the value if there are none. toJson writes the four keys in name-table order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class PickingItemPackagesListFlow_PickedAmountInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemPackagesListFlow.PickedAmountInformation>() {

  /**
   * Indexes 0 to 3 here are the when branches in fromJson; reordering one side alone would store
   * lists in the wrong property.
   */
  val options: JsonReader.Options = JsonReader.Options.of("rightAmountPicked",
      "criticalValidationIssue", "nonCriticalValidationIssue", "noPackagesPicked")

  /**
   * Types.newParameterizedType builds List<CompositeTextPart> as a runtime Type so Moshi can
   * resolve a list adapter for it; this one instance is used for all four properties.
   */
  val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
          emptySet(), "rightAmountPicked")

  override fun fromJson(reader: JsonReader): PickingItemPackagesListFlow.PickedAmountInformation {
    // Null and missing required properties are collected and reported together.
    var errors: Set<Any?> = emptySet()
    var rightAmountPicked: List<CompositeTextPart>? = null
    var criticalValidationIssue: List<CompositeTextPart>? = null
    var nonCriticalValidationIssue: List<CompositeTextPart>? = null
    var noPackagesPicked: List<CompositeTextPart>? = null
    reader.beginObject()
    // One flag per property records an explicit null, so that property then skips the missing-key
    // check and reports only the unexpected null.
    var rightAmountPickedSetToNull = false
    var criticalValidationIssueSetToNull = false
    var nonCriticalValidationIssueSetToNull = false
    var noPackagesPickedSetToNull = false
    // An empty JSON array is accepted as an empty list; only null or an absent key counts as an
    // error.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val rightAmountPickedValue = listOfNullableEAdapter.fromJson(reader)
          if (rightAmountPickedValue == null) {
            errors = errors + Util.unexpectedNull("rightAmountPicked", "rightAmountPicked", reader).message
            rightAmountPickedSetToNull = true
          } else {
            rightAmountPicked = rightAmountPickedValue
          }
        }
        1 -> {
          val criticalValidationIssueValue = listOfNullableEAdapter.fromJson(reader)
          if (criticalValidationIssueValue == null) {
            errors = errors + Util.unexpectedNull("criticalValidationIssue", "criticalValidationIssue", reader).message
            criticalValidationIssueSetToNull = true
          } else {
            criticalValidationIssue = criticalValidationIssueValue
          }
        }
        2 -> {
          val nonCriticalValidationIssueValue = listOfNullableEAdapter.fromJson(reader)
          if (nonCriticalValidationIssueValue == null) {
            errors = errors + Util.unexpectedNull("nonCriticalValidationIssue", "nonCriticalValidationIssue", reader).message
            nonCriticalValidationIssueSetToNull = true
          } else {
            nonCriticalValidationIssue = nonCriticalValidationIssueValue
          }
        }
        3 -> {
          val noPackagesPickedValue = listOfNullableEAdapter.fromJson(reader)
          if (noPackagesPickedValue == null) {
            errors = errors + Util.unexpectedNull("noPackagesPicked", "noPackagesPicked", reader).message
            noPackagesPickedSetToNull = true
          } else {
            noPackagesPicked = noPackagesPickedValue
          }
        }
        -1 -> {
          // selectName returned -1 without consuming the unknown name, so both the name and its
          // value are skipped here.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"rightAmountPicked": [], "criticalValidationIssue": null} passes this check and
    // skips the next one because its flag is set. It then adds missing-property messages for
    // nonCriticalValidationIssue and noPackagesPicked, so the exception has three lines.
    if (!rightAmountPickedSetToNull && rightAmountPicked == null) {
      errors = errors + Util.missingProperty("rightAmountPicked", "rightAmountPicked", reader).message
    }
    if (!criticalValidationIssueSetToNull && criticalValidationIssue == null) {
      errors = errors + Util.missingProperty("criticalValidationIssue", "criticalValidationIssue", reader).message
    }
    if (!nonCriticalValidationIssueSetToNull && nonCriticalValidationIssue == null) {
      errors = errors + Util.missingProperty("nonCriticalValidationIssue", "nonCriticalValidationIssue", reader).message
    }
    if (!noPackagesPickedSetToNull && noPackagesPicked == null) {
      errors = errors + Util.missingProperty("noPackagesPicked", "noPackagesPicked", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Each !! holds, because a property still null here either set its flag and added an error or
    // failed its missing check, and both lead to the throw above.
    return PickingItemPackagesListFlow.PickedAmountInformation(
        rightAmountPicked = rightAmountPicked!!,
        criticalValidationIssue = criticalValidationIssue!!,
        nonCriticalValidationIssue = nonCriticalValidationIssue!!,
        noPackagesPicked = noPackagesPicked!!
    )
  }

  override fun toJson(writer: JsonWriter,
      value: PickingItemPackagesListFlow.PickedAmountInformation?) {
    // Only a non-null value is written; null has to be handled by a nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rightAmountPicked")
    listOfNullableEAdapter.toJson(writer, value.rightAmountPicked)
    writer.name("criticalValidationIssue")
    listOfNullableEAdapter.toJson(writer, value.criticalValidationIssue)
    writer.name("nonCriticalValidationIssue")
    listOfNullableEAdapter.toJson(writer, value.nonCriticalValidationIssue)
    writer.name("noPackagesPicked")
    listOfNullableEAdapter.toJson(writer, value.noPackagesPicked)
    writer.endObject()
  }

  /**
   * 83 is only the initial capacity; the result,
   * GeneratedJsonAdapter(PickingItemPackagesListFlow.PickedAmountInformation), has 73 characters.
   */
  override fun toString(): String = buildString(83) {
      append("GeneratedJsonAdapter(").append("PickingItemPackagesListFlow.PickedAmountInformation")
      .append(')') }
}
