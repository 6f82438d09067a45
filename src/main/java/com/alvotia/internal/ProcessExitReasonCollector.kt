/*
 * Gathers this app's recorded process exits from ActivityManager and turns each one into an
 * ExitReasonEntry. For ordinary exits, the text trace is fed line by line through a LineHandler
 * into a TraceBuilder, and counts of marked lines are added afterwards. For native crashes, the
 * protobuf tombstone is walked field by field with nested ProtoReaders to build an ExitRecord and
 * a JSON string of it. Remote settings set the number of lines kept and whether raw text is kept.
 * A failure while reading one record's stream only empties that record's trace data; it does not
 * abort the whole list.
 */
package com.alvotia.internal

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * The context supplies the package name and the system service. RemoteConfig values are read again
 * on every collectExitReasons call, so a config change takes effect on the next call.
 */
internal class ProcessExitReasonCollector(val context: Context, val settings: RemoteConfig) {

    /**
     * Resolved once, when the collector is built. The non-null cast throws if the lookup yields
     * null or an object that is not an ActivityManager.
     */
    val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val scratch = ScratchStore()

    /**
     * getHistoricalProcessExitReasons needs API level R. Lint is silenced here, and the call is
     * reached only when SdkVersionChecker accepts Build.VERSION_CODES.R.
     */
    @SuppressLint("NewApi")
    fun collectExitReasons(): List<ExitReasonEntry>? {
        return if (!SdkVersionChecker.isApiLevelInRange(Build.VERSION_CODES.R)) null else {
            // When the key is absent this is false, so raw trace text is dropped unless the config
            // turns it on.
            val collectTraces = settings.values.get().optBoolean(collectTracesKey, false)
            // When the key is absent the default is 10; the value goes into CollectionOptions next
            // to the text flag.
            val maxReports = settings.values.get().optInt(maxReportsKey, 10)
            // One CollectionOptions instance is shared by every record mapped in this call.
            val traceOptions = CollectionOptions(maxReports, collectTraces)

            // A pid of 0 and a maxNum of 0 ask for records of every process in this package with
            // no count limit, so the list length depends only on the history the system retains.
            // Each record is mapped on its own.
            activityManager.getHistoricalProcessExitReasons(context.packageName, 0, 0).map { info ->
                // Every exit except a native crash carries a text trace
                val (trace, traceText) = if (info.reason != ApplicationExitInfo.REASON_CRASH_NATIVE) {
                    // traceInputStream is null when the system kept no trace for that exit; in
                    // that case both trace values stay null.
                    val input = info.traceInputStream
                    // runCatching with getOrDefault turns any exception thrown while reading or
                    // building the trace into a null pair. The entry itself is still produced,
                    // just without trace data.
                    val extracted = if (input == null) null to null else runCatching {
                        // use closes the reader, and through it the trace stream, even when
                        // reading throws part way.
                        input.bufferedReader().use { traceReader ->
                            val builder = TraceBuilder()
                            // The Ref holders are mutable boxes. Passing them into LineHandler
                            // lets state changed while handling one line carry over to the next.
                            // builder, trimmed and lines are read back below once every line has
                            // been consumed.
                            val pending = Ref.ObjectRef<TraceState>().also { it.element = TraceState() }
                            val lines = mutableListOf<TraceLine>()
                            val buffered = StringBuilder()
                            val sentMarker = Ref.BooleanRef()
                            val trimmed = StringBuilder()

                            // forEachLine calls the handler once per line, in stream order, until
                            // the end of the trace.
                            traceReader.forEachLine(
                                LineHandler(
                                    traceOptions,
                                    trimmed,
                                    builder,
                                    sentMarker,
                                    pending,
                                    buffered,
                                    lines
                                )
                            )

                            // buildIdHits counts lines whose buildId equals BuildIdMarker;
                            // categoryHits keeps only those that are also in PrimaryCategory or
                            // SecondaryCategory. Example: five lines, three of them marked, two of
                            // those three in PrimaryCategory, gives 3 and 2.
                            val buildIdHits = lines.count { it.buildId == BuildIdMarker }
                            val categoryHits = lines.count {
                                it.buildId == BuildIdMarker &&
                                    (it.category == PrimaryCategory || it.category == SecondaryCategory)
                            }

                            // Both counts above are taken over every collected line before
                            // selectLines narrows them, so they describe the whole trace even when
                            // fewer lines are kept.
                            val linesOut = traceOptions.selectLines(lines)

                            // trimEnd removes trailing whitespace from the accumulated text. When
                            // collectTraces is false the text is null, and the entry then carries
                            // no text, because the tombstone JSON is null on this branch.
                            val auxOut = if (traceOptions.collectTraces) trimmed.toString().trimEnd() else null
                            // The counts and chosen lines are set on the builder only after the
                            // line pass, so build() sees the final values.
                            builder.tagMatches = buildIdHits.toLong()
                            builder.categoryMatches = categoryHits.toLong()
                            builder.lines = linesOut

                            builder.build() to auxOut
                        }
                    }.getOrDefault(null to null)

                    // This is the built trace paired with its optional text, or null to null when
                    // there was no stream or reading failed.
                    extracted
                } else null to null

                // A native crash carries a protobuf tombstone
                val (exitRecord, exitRecordJson) = if (info.reason != ApplicationExitInfo.REASON_CRASH_NATIVE) null to null else {
                    val input = info.traceInputStream
                    // The parse label lets the thread-name check abandon this record without
                    // leaving the map lambda. Any failure while parsing becomes a null pair through
                    // getOrDefault, and use closes the tombstone stream in every case.
                    if (input == null) null to null else runCatching { input.use { run<Pair<ExitRecord?, String?>> parse@{
                        // Outer fields are read in stream order. Tags not listed in a when block
                        // are ignored, and a scalar tag seen more than once keeps its last value.
                        val protoReader = ProtoReader(input)
                        // Each local starts at a default (0, false, null or empty), and any field
                        // missing from the tombstone is reported with that default.
                        var pid = 0L
                        var processName: String? = null
                        var uid: String? = null
                        var vmRss: String? = null
                        var pss = 0L
                        var rssBytes = 0L
                        var startupLatency = 0L
                        var deviceState: String? = null
                        var listenerNames = mutableListOf<String>()
                        var metricsList = mutableListOf<TraceEntry>()
                        var threadMap = mutableMapOf<Long, ThreadInfo>()
                        var selectedThread: ThreadInfo? = null
                        var exitCode = 0L
                        var containerId: String? = null
                        var processState: ProcessState? = null
                        var startedTimestamp: Long? = null
                        var totalBytes = 0L
                        var truncatedFlag = false
                        while (protoReader.hasNext()) {
                            val currentField = protoReader.next()
                            when (currentField.tag) {
                                // readLong()!! throws when the field cannot be read as a long.
                                // runCatching turns that throw into a null pair for the whole
                                // record.
                                1 -> pid = currentField.readLong()!!
                                2 -> processName = currentField.readString()
                                3 -> uid = currentField.readString()
                                4 -> vmRss = currentField.readString()
                                5 -> pss = currentField.readLong()!!
                                6 -> {
                                    // The tag 6 value is kept twice: as rssBytes for the record,
                                    // and as startedTimestamp. Once that is non-null, it becomes
                                    // the key used further down to pick a thread out of threadMap.
                                    startedTimestamp = currentField.readLong()!!
                                    rssBytes = startedTimestamp
                                }

                                7 -> startupLatency = currentField.readLong()!!
                                8 -> deviceState = currentField.readString()
                                // This is a repeated field: each occurrence appends, keeping
                                // stream order. readString()!! throws on an unreadable value,
                                // which discards the record.
                                9 -> listenerNames.add(currentField.readString()!!)
                                10 -> {
                                    // Tag 10 is a nested message parsed by its own ProtoReader
                                    // over its raw bytes. Most of its fields are decoded straight
                                    // from inner.bytes as varints, and any nonzero value counts as
                                    // true for the two flags. A second tag 10 replaces the earlier
                                    // processState.
                                    val bytes = currentField.bytes
                                    val nested = ProtoReader(bytes.inputStream())
                                    var stateCode = 0
                                    var stateName: String? = null
                                    var swapped = false
                                    var dirtySize = 0
                                    var stateDetail: String? = null
                                    var dirtySwap = 0
                                    var oomScore = 0
                                    var cachedFlag = false
                                    var cachedSize = 0L
                                    while (nested.hasNext()) {
                                        val inner = nested.next()
                                        when (inner.tag) {
                                            1 -> stateCode = inner.bytes.decodeVarint().toInt()
                                            2 -> stateName = inner.readString()
                                            3 -> dirtySize = inner.bytes.decodeVarint().toInt()
                                            4 -> stateDetail = inner.readString()
                                            5 -> swapped = inner.bytes.decodeVarint().toInt() != 0
                                            6 -> dirtySwap = inner.bytes.decodeVarint().toInt()
                                            7 -> oomScore = inner.bytes.decodeVarint().toInt()
                                            8 -> cachedFlag = inner.bytes.decodeVarint().toInt() != 0
                                            9 -> cachedSize = inner.readLong()!!
                                        }
                                    }
                                    processState = ProcessState(
                                        stateCode,
                                        stateName,
                                        dirtySize,
                                        stateDetail,
                                        swapped,
                                        dirtySwap,
                                        oomScore,
                                        cachedFlag,
                                        cachedSize
                                    )
                                }

                                14 -> containerId = currentField.readString()
                                // Each tag 15 adds exactly one TraceEntry. If its inner fields are
                                // missing, the entry's name and metrics stay null rather than the
                                // entry being skipped.
                                15 -> {
                                    val bytes = currentField.bytes
                                    val nested = ProtoReader(bytes.inputStream())
                                    var traceTypeId: String? = null
                                    var tracePayload: TraceMetrics? = null
                                    while (nested.hasNext()) {
                                        val inner = nested.next()
                                        when (inner.tag) {
                                            1 -> traceTypeId = inner.readString()
                                            2 -> {
                                                val metricsBytes = inner.bytes
                                                val metricsReader = ProtoReader(metricsBytes.inputStream())
                                                var metricsCount = 0L
                                                var metricsSize = 0L
                                                var stackSnapshot: MetricsSnapshot? = null
                                                while (metricsReader.hasNext()) {
                                                    val sample = metricsReader.next()
                                                    when (sample.tag) {
                                                        1 -> metricsCount = sample.readLong()!!
                                                        2 -> metricsSize = sample.readLong()!!
                                                        // The snapshot is the third level of nesting (entry,
                                                        // then metrics, then snapshot). Tags 4 and 6 are
                                                        // repeated frames, each decoded by FrameDecoder and
                                                        // appended in order.
                                                        3 -> {
                                                            val sigBytes = sample.bytes
                                                            val sigReader = ProtoReader(sigBytes.inputStream())
                                                            var firstSeen = 0L
                                                            var lastSeen = 0L
                                                            var sampleCount = 0L
                                                            val snapshotSamples = mutableListOf<Frame>()
                                                            var durationVal = 0L
                                                            val extraFrames = mutableListOf<Frame>()
                                                            while (sigReader.hasNext()) {
                                                                val frameField = sigReader.next()
                                                                when (frameField.tag) {
                                                                    1 -> firstSeen = frameField.readLong()!!
                                                                    2 -> lastSeen = frameField.readLong()!!
                                                                    3 -> sampleCount = frameField.readLong()!!
                                                                    4 -> snapshotSamples.add(
                                                                        FrameDecoder.decode(
                                                                            frameField.bytes
                                                                        )
                                                                    )

                                                                    5 -> durationVal = frameField.readLong()!!
                                                                    6 -> extraFrames.add(
                                                                        FrameDecoder.decode(
                                                                            frameField.bytes
                                                                        )
                                                                    )
                                                                }
                                                            }
                                                            stackSnapshot = MetricsSnapshot(
                                                                firstSeen,
                                                                lastSeen,
                                                                sampleCount,
                                                                snapshotSamples,
                                                                durationVal,
                                                                extraFrames
                                                            )
                                                        }
                                                    }
                                                }
                                                // tracePayload is set only when tag 2 appears. Its
                                                // snapshot stays null when the metrics message has
                                                // no tag 3.
                                                tracePayload = TraceMetrics(metricsCount, metricsSize, stackSnapshot)
                                            }
                                        }
                                    }
                                    metricsList.add(TraceEntry(traceTypeId, tracePayload))
                                }

                                // Once a thread has been selected, later tag 16 fields are skipped
                                // without being parsed.
                                16 -> if (selectedThread == null) {
                                    val bytes = currentField.bytes
                                    val nested = ProtoReader(bytes.inputStream())
                                    val parsedThreads = mutableMapOf<Long, ThreadInfo>()
                                    // Each tag 16 message is one key/value pair: the key comes
                                    // from tag 1 and the thread from tag 2. Here readLong has no
                                    // !!, so an unreadable key leaves idx null instead of
                                    // throwing.
                                    var idx: Long? = null
                                    var info: ThreadInfo? = null
                                    while (nested.hasNext()) {
                                        val inner = nested.next()
                                        when (inner.tag) {
                                            1 -> idx = inner.readLong()
                                            2 -> {
                                                val tBytes = inner.bytes
                                                val tReader = ProtoReader(tBytes.inputStream())
                                                var queueVal = 0L
                                                var waitVal = 0L
                                                var elapsedVal = 0L
                                                val symList = mutableListOf<Symbol>()
                                                var tName: String? = null
                                                val marks = mutableListOf<String>()
                                                val frames = mutableListOf<Frame>()
                                                while (tReader.hasNext()) {
                                                    val tField = tReader.next()
                                                    when (tField.tag) {
                                                        1 -> queueVal = tField.readLong()!!
                                                        2 -> tName = tField.readString()
                                                        // Each tag 3 appends one Symbol. A missing name
                                                        // stays null and a missing offset stays 0.
                                                        3 -> {
                                                            val sBytes = tField.bytes
                                                            val sReader = ProtoReader(sBytes.inputStream())
                                                            var symOff = 0L
                                                            var symName: String? = null
                                                            while (sReader.hasNext()) {
                                                                val sField = sReader.next()
                                                                when (sField.tag) {
                                                                    1 -> symName = sField.readString()
                                                                    2 -> symOff = sField.readLong()!!
                                                                }
                                                            }
                                                            symList.add(Symbol(symName, symOff))
                                                        }

                                                        4 -> frames.add(FrameDecoder.decode(tField.bytes))
                                                        6 -> waitVal = tField.readLong()!!
                                                        7 -> marks.add(tField.readString()!!)
                                                        8 -> elapsedVal = tField.readLong()!!
                                                    }
                                                }
                                                info = ThreadInfo(
                                                    queueVal,
                                                    tName,
                                                    symList,
                                                    marks,
                                                    frames,
                                                    waitVal,
                                                    elapsedVal
                                                )
                                            }
                                        }
                                    }
                                    // The pair is stored only when both key and thread were
                                    // present. A later pair with the same key overwrites the
                                    // earlier one in threadMap.
                                    if (info != null && idx != null) {
                                        parsedThreads[idx] = info
                                    }
                                    // threadMap accumulates entries across every tag 16 field read
                                    // before a thread is selected.
                                    threadMap.putAll(parsedThreads)
                                }

                                20 -> exitCode = currentField.readLong()!!
                                22 -> totalBytes = currentField.readLong()!!
                                23 -> truncatedFlag = currentField.bytes.decodeVarint().toInt() != 0
                            }

                            // This runs after every outer field, not once at the end. A thread is
                            // therefore picked as soon as both the tag 6 key and the matching tag
                            // 16 entry have been read, in either order. Example: if tag 6 is 42
                            // and arrives first, each lookup misses and returns null until the
                            // entry keyed 42 is read.
                            if (startedTimestamp != null && selectedThread == null) {
                                selectedThread = threadMap[startedTimestamp]
                                val threadName = selectedThread?.name
                                // A crash on a named thread without the "ibgnd-" prefix is not reported
                                if (threadName != null && !threadName.startsWith("ibgnd-")) {
                                    // Returning from the parse label drops everything parsed so
                                    // far, so the entry gets neither a record nor JSON. A selected
                                    // thread with no name, or no selected thread at all, passes
                                    // this check and the record is kept.
                                    return@parse null to null
                                }
                            }
                        }

                        // At most one thread goes into the record. When no thread was selected
                        // this is null rather than an empty list, which also keeps the threads key
                        // out of the JSON.
                        val selectedThreads = selectedThread?.let { listOf(it) }

                        val detail = ExitRecord(
                            pid,
                            processName,
                            uid,
                            vmRss,
                            pss,
                            rssBytes,
                            startupLatency,
                            deviceState,
                            listenerNames,
                            exitCode,
                            processState,
                            containerId,
                            metricsList,
                            selectedThreads,
                            totalBytes,
                            truncatedFlag
                        )
                        // The JSON mirrors the record. Numeric fields are always written, defaults
                        // of 0 included, while nullable strings and nested objects are written
                        // only when present.
                        val json = JSONObject().apply {
                            put(ExitKeys.pid, pid)
                            processName?.let { put(ExitKeys.description, it) }
                            uid?.let { put(ExitKeys.detail, it) }
                            vmRss?.let { put(ExitKeys.label, it) }
                            put(ExitKeys.startTime, pss)
                            put(ExitKeys.endTime, rssBytes)
                            put(ExitKeys.durationMs, startupLatency)
                            deviceState?.let { put(ExitKeys.traceId, it) }
                            val tagsArr = JSONArray()
                            listenerNames.forEach { tagsArr.put(it) }
                            put(ExitKeys.tags, tagsArr)
                            // From here on, values are read from the built record rather than from
                            // the parse locals, so cause and isForeground are whatever ExitRecord
                            // exposes.
                            put(ExitKeys.exitCode, detail.exitCode)
                            detail.processState?.let {
                                put(ExitKeys.processState, ProcessStateJson.toJson(it))
                            }
                            detail.cause?.let { put(ExitKeys.cause, it) }
                            val entriesArr = JSONArray()
                            // One object per TraceEntry, in tag 15 order. An entry whose name and
                            // metrics are both null becomes an empty object but still occupies a
                            // slot.
                            detail.entries.forEach { entry ->
                                val entryObj = JSONObject().apply {
                                    entry.name?.let { put(EntryKeys.name, it) }
                                    entry.metrics?.let { trace ->
                                        put(EntryKeys.metrics, JSONObject().apply {
                                            put(MetricsKeys.count, trace.count)
                                            put(MetricsKeys.size, trace.size)
                                            trace.snapshot?.let { snap ->
                                                put(MetricsKeys.snapshot, JSONObject().apply {
                                                    put(SnapshotKeys.firstSeen, snap.firstSeen)
                                                    put(SnapshotKeys.lastSeen, snap.lastSeen)
                                                    put(SnapshotKeys.totalCount, snap.totalCount)
                                                    val samplesArr = JSONArray()
                                                    // Each frame is converted by FrameJson. The sample
                                                    // and extra arrays are written even when empty.
                                                    snap.samples.forEach { samplesArr.put(FrameJson.toJson(it)) }
                                                    put(SnapshotKeys.samples, samplesArr)
                                                    put(SnapshotKeys.duration, snap.duration)
                                                    val extrasArr = JSONArray()
                                                    snap.extras.forEach { extrasArr.put(FrameJson.toJson(it)) }
                                                    put(SnapshotKeys.extras, extrasArr)
                                                })
                                            }
                                        })
                                    }
                                }
                                entriesArr.put(entryObj)
                            }
                            put(ExitKeys.entries, entriesArr)
                            // Only the selected thread, if any, is written; threadMap's other
                            // entries never reach the output.
                            detail.threads?.let { threads ->
                                val threadsArr = JSONArray()
                                threads.forEach { t ->
                                    threadsArr.put(JSONObject().apply {
                                        put(ThreadKeys.id, t.id)
                                        t.name?.let { put(ThreadKeys.name, it) }
                                        val symArr = JSONArray()
                                        t.symbols.forEach { s ->
                                            symArr.put(JSONObject().apply {
                                                s.name?.let { put(SymbolKeys.name, it) }
                                                put(SymbolKeys.offset, s.offset)
                                            })
                                        }
                                        put(ThreadKeys.symbols, symArr)
                                        val tagsArrT = JSONArray()
                                        t.tags.forEach { tagsArrT.put(it) }
                                        put(ThreadKeys.tags, tagsArrT)
                                        val framesArr = JSONArray()
                                        t.frames.forEach { framesArr.put(FrameJson.toJson(it)) }
                                        put(ThreadKeys.frames, framesArr)
                                        put(ThreadKeys.startTime, t.startTime)
                                        put(ThreadKeys.endTime, t.endTime)
                                    })
                                }
                                put(ExitKeys.threads, threadsArr)
                            }
                            put(ExitKeys.totalBytes, detail.totalBytes)
                            put(ExitKeys.isForeground, detail.isForeground)
                        }
                        // The string form becomes the entry's text for native crashes.
                        detail to json.toString()
                    } } }.getOrDefault(null to null)
                }

                // This is null when no trace was built (native crash, missing stream or read
                // failure). Otherwise it is true only if at least one line of the built trace
                // carries BuildIdMarker. Unlike buildIdHits, which counts over every collected
                // line, this checks the built trace's lines.
                val isBackground = trace?.lines?.any { it.buildId == BuildIdMarker }

                // The size, reason, status, timestamp, description and process name come straight
                // from ApplicationExitInfo. The text is traceText for ordinary exits and the
                // tombstone JSON for native crashes, since the two branches above never both yield
                // values.
                ExitReasonEntry(
                    info.pss,
                    info.rss,
                    info.reason,
                    info.status,
                    info.timestamp,
                    info.description,
                    info.processName,
                    isBackground,
                    traceText ?: exitRecordJson,
                    exitRecord,
                    trace
                )
            }
        }
    }

    /**
     * Both keys are taken from LazyRegistry once, when the companion is initialised, and are
     * shared by every collector instance.
     */
    companion object {
        val collectTracesKey: String = LazyRegistry.collectTracesKeyLazy.value
        val maxReportsKey: String = LazyRegistry.maxReportsKeyLazy.value
    }
}
