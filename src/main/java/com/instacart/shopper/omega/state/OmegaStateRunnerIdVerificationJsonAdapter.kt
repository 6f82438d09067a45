/*
 * Converts OmegaStateRunnerIdVerification to and from JSON with Moshi, handing each field to an
 * adapter from the shared Moshi instance, including the generated meta adapter. fromJson reads the
 * keys id, type, screen, events and meta in any order. id, type and meta are required, and an
 * explicit null or a missing key for any of them becomes an error message. screen falls back to
 * null and events to an empty map when their keys are absent. All messages are thrown together
 * after the object ends, and toJson writes the five keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.OmegaState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateRunnerIdVerificationJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateRunnerIdVerification>() {
  /**
   * selectName returns a key's position in this list, and these positions are the when branch
   * numbers in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "type", "screen", "events",
      "meta")

  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "_id")

  val typeAdapter: JsonAdapter<OmegaState.Type> = moshi.adapter(OmegaState.Type::class.java, emptySet(), "_type")

  val nullableScreenAdapter: JsonAdapter<OmegaState.Screen?> = moshi.adapter(OmegaState.Screen::class.java,
      emptySet(), "_screen")

  val mapOfNullableKNullableVAdapter: JsonAdapter<Map<OmegaState.MoveType, List<OmegaState.Move>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, OmegaState.MoveType::class.java, Types.newParameterizedType(List::class.java, OmegaState.Move::class.java)), emptySet(), "_events")

  val metaRunnerIdVerificationAdapter: JsonAdapter<OmegaStateRunnerIdVerification.MetaRunnerIdVerification> = moshi.adapter(OmegaStateRunnerIdVerification.MetaRunnerIdVerification::class.java, emptySet(), "_meta")

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("OmegaStateRunnerIdVerification").append(')') }

  override fun fromJson(reader: JsonReader): OmegaStateRunnerIdVerification {
    var _id: String? = null
    // The SetToNull flags tell an explicit null, already reported as unexpected, apart from a key
    // that never appeared, so each required property gets one message at most.
    var _idSetToNull = false
    var _type: OmegaState.Type? = null
    var _typeSetToNull = false
    var _screen: OmegaState.Screen? = null
    var _events: Map<OmegaState.MoveType, List<OmegaState.Move>>? = null
    var _meta: OmegaStateRunnerIdVerification.MetaRunnerIdVerification? = null
    var _metaSetToNull = false
    // A bit still set in mask marks a property absent from the JSON, so its default is used.
    var mask: Int = -1
    // Gathers every problem so they are thrown together after reading, and duplicate messages
    // appear once.
    var mask0: Set<String?> = emptySet()
    reader.beginObject()
            while(reader.hasNext()) {
              when(reader.selectName(options)) {
          0 -> {
              val idValue = stringAdapter.fromJson(reader)
              if (idValue == null) {
                mask0 = mask0 + Util.unexpectedNull("_id", "id", reader).message
                _idSetToNull = true
              } else {
                _id = idValue
              }
      }
      1 -> {
              val typeValue = typeAdapter.fromJson(reader)
              if (typeValue == null) {
                mask0 = mask0 + Util.unexpectedNull("_type", "type", reader).message
                _typeSetToNull = true
              } else {
                _type = typeValue
              }
      }
      2 -> {
              _screen = nullableScreenAdapter.fromJson(reader)
        // Only screen and events clear mask bits, 4 and 8, while the required fields rely on null
        // checks and flags, so bits 0 and 1 always stay set.
        mask = mask and 4.inv()
      }
      3 -> {
              val eventsValue = mapOfNullableKNullableVAdapter.fromJson(reader)
              if (eventsValue == null) {
                mask0 = mask0 + Util.unexpectedNull("_events", "events", reader).message
              } else {
                _events = eventsValue
              }
        // An explicit events null clears bit 8 but also records a message, so it never reaches the
        // constructor.
        mask = mask and 8.inv()
      }
      4 -> {
              val metaValue = metaRunnerIdVerificationAdapter.fromJson(reader)
              if (metaValue == null) {
                mask0 = mask0 + Util.unexpectedNull("_meta", "meta", reader).message
                _metaSetToNull = true
              } else {
                _meta = metaValue
              }
      }
      -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            }
          }

    reader.endObject()
    // Runs after endObject, when every key has been seen, and adds a missing-property message for
    // a required value that was neither read nor explicitly null.
    if (!_idSetToNull && _id == null) {
      mask0 = mask0 + Util.missingProperty("_id", "id", reader).message
    }
    if (!_typeSetToNull && _type == null) {
      mask0 = mask0 + Util.missingProperty("_type", "type", reader).message
    }
    if (!_metaSetToNull && _meta == null) {
      mask0 = mask0 + Util.missingProperty("_meta", "meta", reader).message
    }
            if (mask0.size == 0) {
              // The value ...0011 arises only when both screen and events were present, so every
              // value goes to the constructor as read.
              return if (mask == 0b1111_1111_1111_1111_1111_1111_1111_0011.toInt()) {
                  @Suppress("UNCHECKED_CAST")
                  OmegaStateRunnerIdVerification(_id = _id!!,
                      _type = _type!!,
                      _screen = _screen, _events = _events!!, _meta = _meta!!)
                } else {
                  // Example: JSON holding only id, type and meta leaves mask at -1, so screen
                  // becomes null and events an empty map. _events!! runs only when bit 8 is clear
                  // and no error was recorded, so events is non-null there.
                  OmegaStateRunnerIdVerification(_id = _id!!,
                      _type = _type!!, _screen = if ((mask and 0b0000_0000_0000_0000_0000_0000_0000_0100) == 0) _screen else null, _events =
                          if ((mask and 0b0000_0000_0000_0000_0000_0000_0000_1000) == 0) _events!! else emptyMap(),
                      _meta = _meta!!)
                }
            } else {
              // Example: a missing id and a null type give two lines, the unexpected-null message
              // first because it is recorded while reading.
              throw JsonDataException(mask0.joinToString("\n"))
            }
  }

  override fun toJson(writer: JsonWriter, `value`: OmegaStateRunnerIdVerification?) {
    if (`value` == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, `value`._id)
    writer.name("type")
    typeAdapter.toJson(writer, `value`._type)
    writer.name("screen")
    // screen may be null and goes through the nullable adapter, while events and meta are non-null
    // properties.
    nullableScreenAdapter.toJson(writer, `value`._screen)
    writer.name("events")
    mapOfNullableKNullableVAdapter.toJson(writer, `value`._events)
    writer.name("meta")
    metaRunnerIdVerificationAdapter.toJson(writer, `value`._meta)
    writer.endObject()
  }
}
