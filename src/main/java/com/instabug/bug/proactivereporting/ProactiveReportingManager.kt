/*
 * Holds the reporting config and the internal-to-backend id map used by event tasks.
 */
package com.instabug.bug.proactivereporting

import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfig

class ProactiveReportingManager(val configsProvider: ProactiveReportingConfig) {

    val backendIds: MutableMap<Long, String> = mutableMapOf()

}
