/*
 * Holds the optional SDK core that decides whether DatadogTree builds a real logger.
 */
package com.instacart.shopper.datadog

import com.datadog.android.api.SdkCore

class DatadogLoggerFactoryHolder(val sdkCore: SdkCore?)
