/*
 * Reads and writes OmegaJob as a JSON object with snake_case keys. fromJson() walks the object
 * once, keeping each required field in a nullable local, a flag for an explicit JSON null, and a
 * bit mask that records whether move_arguments appeared. After the object ends, it adds a
 * missing-property message for each required field that was neither seen nor null. It throws one
 * JsonDataException holding all the messages, or otherwise builds the job. toJson() writes the
 * eight keys in a fixed order using the same per-type adapters.
 */
package com.instacart.shopper.omega

import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class OmegaJobJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaJob>() {
    /**
     * The order here sets the indices that selectName() returns in fromJson(), so job_id is 0 and
     * move_arguments is 7; reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("job_id",
            "machine_id", "from_state_id", "to_state_id", "transitioned_at", "move_type",
            "requires_server_flush", "move_arguments")

    /**
     * One String adapter serves all five string fields of the job.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jobId")

    private val moveTypeAdapter: JsonAdapter<OmegaState.MoveType> =
            moshi.adapter(OmegaState.MoveType::class.java, emptySet(), "moveType")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "requiresServerFlush")

    /**
     * Nullable on purpose: move_arguments may be absent or null, and either way moveArgs ends up
     * null.
     */
    private val nullableMoveArgumentsAdapter: JsonAdapter<OmegaConditionChecker.MoveArguments?> =
            moshi.adapter(OmegaConditionChecker.MoveArguments::class.java, emptySet(), "moveArgs")

    /**
     * A fixed label for debugging that names the target type and carries no instance state.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("OmegaJob").append(')') }

    /**
     * Duplicate keys overwrite earlier values, but a null seen under any required key stays
     * recorded in errors, so the parse fails even if a later duplicate supplies a value.
     */
    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader): OmegaJob {
        // All null and missing property errors are collected and reported together
        var errors: Set<String> = emptySet()
        // Each SetToNull flag separates an explicit null, which is already reported, from an
        // absent key, so the missing-property check after the loop never reports the same field
        // twice.
        var jobId: String? = null
        var jobIdSetToNull = false
        var machineId: String? = null
        var machineIdSetToNull = false
        var fromStateId: String? = null
        var fromStateIdSetToNull = false
        var toStateId: String? = null
        var toStateIdSetToNull = false
        var transitionedAt: String? = null
        var transitionedAtSetToNull = false
        var moveType: OmegaState.MoveType? = null
        var moveTypeSetToNull = false
        var requiresServerFlush: Boolean? = null
        var requiresServerFlushSetToNull = false
        var moveArgs: OmegaConditionChecker.MoveArguments? = null
        // Starts with all bits set; only bit 7 (0x80) is used, and it is cleared when
        // move_arguments is read, giving -129.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName() returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // Cases 0 to 4 repeat the same String adapter and null handling.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("jobId", "job_id", reader).message.orEmpty()
                        jobIdSetToNull = true
                    } else {
                        jobId = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("machineId", "machine_id", reader).message.orEmpty()
                        machineIdSetToNull = true
                    } else {
                        machineId = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("fromStateId", "from_state_id",
                                reader).message.orEmpty()
                        fromStateIdSetToNull = true
                    } else {
                        fromStateId = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("toStateId", "to_state_id", reader).message.orEmpty()
                        toStateIdSetToNull = true
                    } else {
                        toStateId = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("transitionedAt", "transitioned_at",
                                reader).message.orEmpty()
                        transitionedAtSetToNull = true
                    } else {
                        transitionedAt = value
                    }
                }
                5 -> {
                    val value = moveTypeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("moveType", "move_type", reader).message.orEmpty()
                        moveTypeSetToNull = true
                    } else {
                        moveType = value
                    }
                }
                6 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("requiresServerFlush",
                                "requires_server_flush", reader).message.orEmpty()
                        requiresServerFlushSetToNull = true
                    } else {
                        requiresServerFlush = value
                    }
                }
                // If this key appears twice, the last value is kept and the mask bit stays
                // cleared.
                7 -> {
                    moveArgs = nullableMoveArgumentsAdapter.fromJson(reader)
                    // Marks the optional move arguments as present
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown keys and their values, nested objects included, are skipped, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and its flag false, and that is the only
        // case reported as missing here.
        if (!jobIdSetToNull && jobId == null) {
            errors = errors + Util.missingProperty("jobId", "job_id", reader).message.orEmpty()
        }
        if (!machineIdSetToNull && machineId == null) {
            errors = errors + Util.missingProperty("machineId", "machine_id", reader).message.orEmpty()
        }
        if (!fromStateIdSetToNull && fromStateId == null) {
            errors = errors + Util.missingProperty("fromStateId", "from_state_id", reader).message.orEmpty()
        }
        if (!toStateIdSetToNull && toStateId == null) {
            errors = errors + Util.missingProperty("toStateId", "to_state_id", reader).message.orEmpty()
        }
        if (!transitionedAtSetToNull && transitionedAt == null) {
            errors = errors + Util.missingProperty("transitionedAt", "transitioned_at", reader).message.orEmpty()
        }
        if (!moveTypeSetToNull && moveType == null) {
            errors = errors + Util.missingProperty("moveType", "move_type", reader).message.orEmpty()
        }
        if (!requiresServerFlushSetToNull && requiresServerFlush == null) {
            errors = errors + Util.missingProperty("requiresServerFlush", "requires_server_flush",
                    reader).message.orEmpty()
        }
        // This is thrown only after the whole object has been read, with the messages joined one
        // per line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Example: with move_arguments present, the mask is -1 and 0xffffff7f = -129, so moveArgs
        // is used as read, even if it was JSON null. With the key absent, the mask stays -1 and
        // bit 0x80 is still set, so the else branch passes null. The !! assertions cannot fail
        // because the error check above has ensured all seven required locals are set.
        if (mask1 == -129) {
            return OmegaJob(
                jobId = jobId!!,
                machineId = machineId!!,
                fromStateId = fromStateId!!,
                toStateId = toStateId!!,
                transitionedAt = transitionedAt!!,
                moveType = moveType!!,
                requiresServerFlush = requiresServerFlush!!,
                moveArgs = moveArgs
            )
        } else {
            // Missing move arguments fall back to the default of null
            return OmegaJob(
                jobId = jobId!!,
                machineId = machineId!!,
                fromStateId = fromStateId!!,
                toStateId = toStateId!!,
                transitionedAt = transitionedAt!!,
                moveType = moveType!!,
                requiresServerFlush = requiresServerFlush!!,
                moveArgs = if ((mask1 and 0x80) == 0) moveArgs else null
            )
        }
    }

    /**
     * Writes every key, move_arguments included, in the same order as options; a null job throws
     * instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: OmegaJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_id")
        stringAdapter.toJson(writer, value.jobId)
        writer.name("machine_id")
        stringAdapter.toJson(writer, value.machineId)
        writer.name("from_state_id")
        stringAdapter.toJson(writer, value.fromStateId)
        writer.name("to_state_id")
        stringAdapter.toJson(writer, value.toStateId)
        writer.name("transitioned_at")
        stringAdapter.toJson(writer, value.transitionedAt)
        writer.name("move_type")
        moveTypeAdapter.toJson(writer, value.moveType)
        writer.name("requires_server_flush")
        booleanAdapter.toJson(writer, value.requiresServerFlush)
        // The name is written even when moveArgs is null, and the nullable adapter handles the
        // value.
        writer.name("move_arguments")
        nullableMoveArgumentsAdapter.toJson(writer, value.moveArgs)
        writer.endObject()
    }
}
