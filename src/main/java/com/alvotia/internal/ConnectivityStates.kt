// The connectivity states that the probes report.
package com.alvotia.internal

internal object OnlineState : DefaultValues()

internal object OfflineState : DefaultValues()

internal object UnknownState : DefaultValues()
