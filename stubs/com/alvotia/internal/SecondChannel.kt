// Stands in for one of the device-signal SDK's hidden channels that ChannelRegistry lists. The SDK's class
// decodes its name; this stand-in decodes nothing and gives its own class name as a placeholder.
package com.alvotia.internal

object SecondChannel : Channel() {
    override val name: String = "SecondChannel"
}
