// Stand-in for the device-signal SDK's record that is ordered by its score.
package com.alvotia.internal

class ScoredRecord(@JvmField val score: Double)
