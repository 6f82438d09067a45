/*
 * Reads and writes OmegaState.Move as a JSON object with the keys target, conditions, actions,
 * requires_server_flush and commando_allowed, passing each value to a delegate Moshi adapter built
 * once in the constructor. fromJson accepts keys in any order and skips unknown ones. It records
 * which optional keys appeared in a bit mask and collects null and missing-value problems,
 * throwing them together as one JsonDataException after the object ends. Absent optional keys then
 * take defaults, while target is required; toJson writes all five keys in a fixed order.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.action.OmegaAction
import com.instacart.shopper.omega.condition.OmegaCondition
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

public class OmegaState_MoveJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OmegaState.Move>() {
  /**
   * The index of each name here is what selectName returns, so the branches in fromJson (0 for
   * target through 4 for commando_allowed) depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target", "conditions",
      "actions", "requires_server_flush", "commando_allowed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "target")

  private val nullableSetOfNullableEAdapter: JsonAdapter<Set<OmegaCondition>?> =
      moshi.adapter<Set<OmegaCondition>?>(Types.newParameterizedType(Set::class.java,
      OmegaCondition::class.java), emptySet(), "conditions")

  private val listOfNullableEAdapter: JsonAdapter<List<OmegaAction>> =
      moshi.adapter<List<OmegaAction>>(Types.newParameterizedType(List::class.java,
      OmegaAction::class.java), emptySet(), "actions")

  /**
   * One Boolean adapter serves both requires_server_flush and commando_allowed.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "flushPendingUpdates")

  override fun fromJson(reader: JsonReader): OmegaState.Move? {
    var _reader_ = reader
    // Errors are collected and reported together once the whole object has been read
    var errors: Set<String> = emptySet()
    // Starts with every bit set; reading conditions, actions, requires_server_flush or
    // commando_allowed clears bit 2, 4, 8 or 16, so an object with all four ends at -1 minus 30,
    // which is -31.
    var _mask0 = -1
    var target: String? = null
    var targetSetToNull = false
    var conditions: Set<OmegaCondition>? = null
    var actions: List<OmegaAction>? = null
    var flushPendingUpdates = false
    var commandoAllowed = false
    _reader_.beginObject()
    while (_reader_.hasNext()) {
      when (_reader_.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(_reader_)
          if (value == null) {
            errors = errors + Util.unexpectedNull("target", "target", _reader_).message.orEmpty()
            // Marks target as present but null, so the missing-property error below is not added
            // on top of this one.
            targetSetToNull = true
          } else {
            target = value
          }
        }
        1 -> {
          conditions = nullableSetOfNullableEAdapter.fromJson(_reader_)
          _mask0 = _mask0 and 2.inv()
        }
        2 -> {
          val value = listOfNullableEAdapter.fromJson(_reader_)
          if (value == null) {
            errors = errors + Util.unexpectedNull("actions", "actions", _reader_).message.orEmpty()
          } else {
            actions = value
          }
          // The bit is cleared even for an explicit null, so the empty-list default does not
          // apply; the recorded error is thrown before construction in that case.
          _mask0 = _mask0 and 4.inv()
        }
        3 -> {
          val value = booleanAdapter.fromJson(_reader_)
          if (value == null) {
            errors = errors + Util.unexpectedNull("flushPendingUpdates", "requires_server_flush",
                _reader_).message.orEmpty()
          } else {
            flushPendingUpdates = value
          }
          _mask0 = _mask0 and 8.inv()
        }
        4 -> {
          val value = booleanAdapter.fromJson(_reader_)
          if (value == null) {
            errors = errors + Util.unexpectedNull("commandoAllowed", "commando_allowed",
                _reader_).message.orEmpty()
          } else {
            commandoAllowed = value
          }
          _mask0 = _mask0 and 16.inv()
        }
        -1 -> {
          // Keys not in options are dropped together with their value.
          _reader_.skipName()
          _reader_.skipValue()
        }
      }
    }
    _reader_.endObject()
    if (target == null && !targetSetToNull) {
      errors = errors + Util.missingProperty("target", "target", _reader_).message.orEmpty()
    }
    // Every recorded problem is reported in one exception, one message per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    @Suppress("USELESS_CAST")
    return if (_mask0 == -31) {
      OmegaState.Move(
        target = target ?: throw Util.missingProperty("target", "target", _reader_),
        conditions = conditions as Set<OmegaCondition>?,
        actions = actions as List<OmegaAction>,
        flushPendingUpdates = flushPendingUpdates,
        commandoAllowed = commandoAllowed
      )
    } else {
      // Example: {"target":"a","actions":[]} leaves the mask at -5, so conditions becomes null,
      // actions stays as read, and both flags default to true rather than the false the locals
      // started with.
      val localConditions = if (_mask0 and 2 == 0) conditions else null
      val localActions = if (_mask0 and 4 == 0) actions else emptyList()
      val localFlushPendingUpdates = if (_mask0 and 8 == 0) flushPendingUpdates else true
      val localCommandoAllowed = if (_mask0 and 16 == 0) commandoAllowed else true
      val bridge_target = target ?:
        throw Util.missingProperty("target", "target", _reader_)
      OmegaState.Move(
        target = bridge_target,
        conditions = localConditions,
        actions = localActions as List<OmegaAction>,
        flushPendingUpdates = localFlushPendingUpdates,
        commandoAllowed = localCommandoAllowed
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OmegaState.Move?) {
    var _writer_ = writer
    if (value == null) {
      // Null is rejected; writing a nullable value needs the adapter wrapped with nullSafe(), as
      // the message says.
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    _writer_.beginObject()
    _writer_.name("target")
    stringAdapter.toJson(_writer_, value.target)
    _writer_.name("conditions")
    nullableSetOfNullableEAdapter.toJson(_writer_, value.conditions)
    _writer_.name("actions")
    listOfNullableEAdapter.toJson(_writer_, value.actions)
    _writer_.name("requires_server_flush")
    booleanAdapter.toJson(_writer_, value.flushPendingUpdates)
    _writer_.name("commando_allowed")
    booleanAdapter.toJson(_writer_, value.commandoAllowed)
    _writer_.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OmegaState.Move").append(')') }
}
