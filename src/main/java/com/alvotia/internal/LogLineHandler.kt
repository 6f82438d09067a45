/*
 * Parses a streamed log one line at a time. All state lives in objects passed in from outside and
 * shared across calls: a header target, a block flag, the entry being built, a stack-trace buffer
 * and the output list. Header lines fill fields of target. A line starting with a quote opens an
 * entry. Later lines add its message, frames or raw stack lines. A blank line or the next quote
 * line turns it into a LogRecord. Lines must arrive in file order, because an entry's details
 * attach to whichever entry is open at that moment.
 */
package com.alvotia.internal

import java.util.Locale
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.jvm.internal.Ref

/**
 * Creates the per-line handler function used during streaming processing.
 */
internal class LogLineHandler(
    private val config: LogConfig,
    private val lineBuffer: StringBuilder,
    private val target: ParsedTarget,
    private val inBlock: Ref.BooleanRef,
    private val currentEntry: Ref.ObjectRef<LogEntry>,
    private val stackBuffer: StringBuilder,
    private val entries: ArrayList<LogRecord>
) : (String) -> Unit {
    
    /**
     * Only the first matching branch runs, so a line matching a header pattern never reaches the
     * entry branches below.
     */
    override fun invoke(line: String) {
        // Every raw line is copied here when enabled, including lines that no branch handles.
        if (config.captureLines) {
            lineBuffer.append(line).append('\n')
        }
        
        when {
            // Parse target header
            config.timestampRegex.containsMatchIn(line) -> {
                // The match must supply at least three groups, and the id must parse as a Long.
                config.timestampRegex.find(line)?.let { match ->
                    val (id, datePart, tzPart) = match.destructured
                    target.sequence = id.toLong()
                    // The offset text is appended to "GMT", so "+05:30" yields GMT+05:30; Java's
                    // TimeZone falls back to GMT for an ID it cannot parse.
                    val tz = TimeZone.getTimeZone("GMT" + tzPart)
                    val fmt = SimpleDateFormat(LogConfig.DATE_PATTERN, Locale.US).apply { timeZone = tz }
                    target.time = fmt.parse(datePart.trim())?.time
                    target.zoneId = tz.id
                }
            }

            // Target details
            line.startsWith(LogConfig.PREFIX_NAME) -> target.process = line.removePrefix(LogConfig.PREFIX_NAME).trim()

            // Spaces and single quotes are stripped from both ends, so " 'abc' " becomes abc.
            line.startsWith(LogConfig.PREFIX_ONE) -> target.tag = line.substringAfter(LogConfig.PREFIX_ONE, line).trim(' ', '\'')

            line.startsWith(LogConfig.PREFIX_TWO) -> target.thread = line.substringAfter(LogConfig.PREFIX_TWO, line).trim(' ', '\'')

            line.startsWith(LogConfig.PREFIX_THREE) -> target.component = line.substringAfter(LogConfig.PREFIX_THREE, line).trim()

            // Pattern-based matching
            line.contains(LogConfig.SPLIT_MARKER) -> {
                runCatching {
                    // Takes the text after the marker, cuts it at the first ";", takes the second
                    // comma field, then splits on "/". If that field reads 100/250 once SUFFIX_MS
                    // is removed, durationMs becomes 150. Any index or parse error is swallowed by
                    // runCatching and leaves durationMs unchanged.
                    val vals = line.split(LogConfig.SPLIT_MARKER)[1].split(";")[0].trim().split(",")[1].split("/").map {
                        it.trim().removeSuffix(LogConfig.SUFFIX_MS).toLong()
                    }
                    if (vals.isNotEmpty()) {
                        target.durationMs = vals[1] - vals[0]
                    }
                }
            }

            // matches needs the whole line to fit the regex, unlike the containsMatchIn checks
            // elsewhere.
            config.durationRegex.matches(line) -> {
                runCatching {
                    target.pid = line.substringAfter(LogConfig.DURATION_PREFIX, line).trim().removeSuffix(LogConfig.SUFFIX_MS).toLong()
                }
            }

            line.startsWith(LogConfig.PREFIX_B) -> {
                runCatching {
                    target.tid = line.substringAfter(LogConfig.PREFIX_B, line).trim().removeSuffix(LogConfig.SUFFIX_MS).toLong()
                }
            }

            // A first group that is not numeric sets parentId to null and overwrites any earlier
            // value.
            config.idRegex.containsMatchIn(line) -> {
                target.parentId = config.idRegex.find(line)?.groupValues
                    ?.get(1)
                    ?.toLongOrNull()
            }

            // Entry start
            line.startsWith("\"") -> {
                // New entry starting - save previous if exists
                if (inBlock.element) {
                    // A new quote line while a block is open closes the previous entry first, the
                    // same way a blank line does.
                    val entry = currentEntry.element
                    val record = LogRecord(
                        entry.title, entry.pid, entry.hasBody, entry.timestamp, entry.message,
                        stackBuffer.toString().trimEnd(), entry.severity, entry.frames, entry.source
                    )
                    // Records that fail isValid are dropped, but the buffer and entry are still
                    // reset below.
                    if (record.isValid()) {
                        entries.add(record)
                    }
                    stackBuffer.clear()
                    currentEntry.element = LogEntry() // Reset for new entry
                }

                // If the header regex does not match, inBlock keeps its value, so a block that was
                // open stays open with a fresh empty entry.
                config.headerRegex.find(line)?.let { match ->
                    val (title, info, pid, epochMs, priority) = match.destructured
                    currentEntry.element.apply {
                        this.title = title
                        this.pid = pid.toInt()
                        this.hasBody = info.isNotEmpty()
                        this.timestamp = epochMs.toLong()
                        // The "ibgnd-" check comes first, so a title containing both markers gets
                        // SignalSourceB; both checks ignore case.
                        this.source = when {
                            title.contains("ibgnd-", ignoreCase = true) -> SignalSourceB
                            title.contains("main", ignoreCase = true) -> SignalSourceC
                            else -> SignalSourceA
                        }
                        this.severity = LevelParser.parse(priority)
                    }
                    inBlock.element = true
                }
            }

            // Entry details
            inBlock.element && config.fieldRegex.containsMatchIn(line) -> {
                currentEntry.element.message = config.fieldRegex.find(line)?.groupValues?.get(1)
            }

            // Stack frames
            inBlock.element && line.contains(LogConfig.BLOCK_MARKER, ignoreCase = false) -> {
                // Frames are replaced, not appended, each time a marker line appears in the same
                // entry.
                currentEntry.element.frames = config.frameRegex.findAll(line).map(MatchMapper).toList()
            }

            // Raw stack trace
            inBlock.element && (line.startsWith("  at ") || line.startsWith("  - ")) -> {
                // Trimmed frame lines accumulate until the entry closes and are then joined, with
                // the trailing newline trimmed, into the record's trace.
                stackBuffer.append(line.trim()).append('\n')
            }

            // Entry completion (blank line)
            inBlock.element && line.isBlank() -> {
                val entry = currentEntry.element
                val record = LogRecord(
                    entry.title, entry.pid, entry.hasBody, entry.timestamp, entry.message,
                    stackBuffer.toString().trimEnd(), entry.severity, entry.frames, entry.source
                )
                if (record.isValid()) {
                    entries.add(record)
                }
                stackBuffer.clear()
                currentEntry.element = LogEntry() // Reset for new entry
                // Clearing the flag stops the next quote line from saving this entry a second
                // time.
                inBlock.element = false
            }

        }
    }
}
