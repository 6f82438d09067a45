// Stand-in for the bug-reporting SDK's span file writer: writes session-replay monitoring metadata as
// JSON into the file that the selector gives in a span.
package com.instabug.library.internal.filestore

import com.instabug.library.sessionreplay.monitoring.SRAnalytics

internal class SpanFileWriter<C : Directory>(
    private val selector: FileSelector<C>,
    private val metadata: SRAnalytics,
) : FileOperation<C, Unit> {
    override fun invoke(input: C) {
        val file = selector.invoke(input) ?: return
        val json = metadata.toJson() ?: return
        file.parentFile?.mkdirs()
        file.writeText(json.toString())
    }
}
