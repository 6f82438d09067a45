// Stand-ins for the device-signal SDK's obfuscated default signals that DefaultCollectorsProvider
// lists. In the SDK each one decodes a hidden name; these decode nothing: each gives its own name as a
// placeholder, so that the signals stay distinct.
package com.alvotia.internal

internal object FirstDefaultSignal : BaseSignal() { override fun name() = "FirstDefaultSignal" }
internal object SecondDefaultSignal : BaseSignal() { override fun name() = "SecondDefaultSignal" }
internal object ThirdDefaultSignal : BaseSignal() { override fun name() = "ThirdDefaultSignal" }
internal object FourthDefaultSignal : BaseSignal() { override fun name() = "FourthDefaultSignal" }
