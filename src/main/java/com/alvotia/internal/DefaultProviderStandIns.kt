// Stand-ins for the device-signal SDK's obfuscated default providers that DefaultProviders lists. In
// the SDK each one carries a hidden priority; these take their place in the list as their priority.
package com.alvotia.internal

internal object FirstDefaultProvider : AbstractSizedItem(0)
internal object SecondDefaultProvider : AbstractSizedItem(1)
internal object ThirdDefaultProvider : AbstractSizedItem(2)
internal object FourthDefaultProvider : AbstractSizedItem(3)
