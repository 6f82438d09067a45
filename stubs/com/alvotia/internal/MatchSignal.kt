// Stands in for the device-signal SDK's MatchSignal: the signal a process match is reported as.
package com.alvotia.internal

class MatchSignal(@JvmField val matches: ProcessMatches)
