/*
 * Carries the nullable diagnostics database that SdkEventsCache uses for all its counter writes
 * and deletes.
 */
package com.instabug.library.diagnostics.sdkEvents.cache

import com.instabug.library.diagnostics.diagnostics_db.DiagnosticsDbManager
import com.instabug.library.diagnostics.sdkEvents.mappers.SdkEventCursorMapper

internal class SdkEventsStore(
    mapper: SdkEventCursorMapper,
    val database: DiagnosticsDbManager?
)
