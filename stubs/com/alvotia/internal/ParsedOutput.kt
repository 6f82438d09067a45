// Stand-in for the device-signal SDK's ParsedOutput: the lines of a command's output, the property
// names in the order read (null when there was no output), and each name's value.
package com.alvotia.internal

class ParsedOutput(
    @JvmField val lines: ArrayList<String>,
    @JvmField val names: ArrayList<String>?,
    @JvmField val properties: LinkedHashMap<String, String>
)
