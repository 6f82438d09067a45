/*
 * Bundles the crash endpoint with the configuration that supplies the device token.
 */
package com.instacart.telvaren.v2.internal.error

import com.instacart.telvaren.v2.ISConfiguration

class ISCrashReporterRepoApi(val crashReporterEndpoint: ISCrashReporterEndpoint, val configuration: ISConfiguration)
