package com.alvotia.internal

import org.json.JSONObject
import java.io.IOException
import java.util.Scanner

internal class ProcessInfoProvider(
    val config: SignalKeys2,
    val shell: RuntimeProvider,
) : Collector {
    private val identifier: String by lazy(CollectorIdFactory)

    lateinit var knownNames: Set<String>

    override fun getName(): String = identifier

    override fun isAvailable() = true

    @Throws(IOException::class)
    fun listMatchingProcesses(): ArrayList<String>? {
        val result = arrayListOf<String>()
        val process = runCatching { shell.runtime?.exec(shellCommand) }.getOrNull()
        val stream = runCatching { process?.inputStream }.getOrNull()
        var lines: Array<String>? = null
        if (stream != null) {
            var scanner: Scanner? = null
            try {
                scanner = Scanner(stream)
                // The \A delimiter makes the whole output one token, which is then split into
                // lines.
                lines = scanner.useDelimiter("\\A").next().split("\n").toTypedArray()
            } catch (e: Throwable) {
                scanner?.close()
                stream.close()
            }
            if (lines != null) {
                scanner?.close()
                stream.close()
            }
        }
        runCatching { process?.errorStream?.close() }
        runCatching { process?.outputStream?.close() }
        runCatching { process?.destroy() }
        if (lines == null) return null
        lines.forEach { line ->
            val columns = line.split(" ").toTypedArray()
            // Lines with fewer than four space-separated columns are skipped; column 1 is the
            // name, column 3 a comma-separated flag list.
            if (columns.size >= 4) {
                val processName = columns[1]
                val flags = columns[3].split(",").toMutableList()
                // A known name is added once per matching line, so the result can hold duplicates.
                val found = knownNames.filter { target ->
                    processName.equals(target, ignoreCase = true) && flags.contains(targetToken)
                }
                result.addAll(found)
            }
        }
        return result
    }

    override fun collect(
        task: ReportDispatchTask, continuation: Continuation2
    ) {
        // Exceptions become a failed result passed to ResultDispatcher instead of escaping
        // collect.
        runCatching {
            val settings = config
            val names = settings.remoteConfig.getStringSet(
                SignalKeys2.NAMES_KEY, SignalKeys2.DEFAULT_NAMES
            ).toMutableSet()
            // Defaults are used when no set is configured; this flag also adds them to a
            // configured set.
            if ((settings.remoteConfig.config.get() as JSONObject).optBoolean(SignalKeys2.INCLUDE_DEFAULTS_KEY, false)) {
                names.addAll(SignalKeys2.DEFAULT_NAMES)
            }
            knownNames = names
            val processes = listMatchingProcesses()
            CollectorResult(identifier, processes, MatchSignal(ProcessMatches(processes)))
        }.let { result ->
            continuation(result)
        }
    }

    companion object {
        val shellCommand: String = ConstantsHolder.processListCommand.value as String
        val targetToken: String = ConstantsHolder.processFlagToken.value as String
    }
}
