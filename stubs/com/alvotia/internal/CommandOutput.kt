// Stand-in for the device-signal SDK's pair of first lines: one read from a file, one printed by a
// command; either is null when it could not be read.
package com.alvotia.internal

class CommandOutput(@JvmField val fileLine: String?, @JvmField val commandLine: String?)
