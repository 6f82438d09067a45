package com.instacart.shopper.location

data class LocationRequest(
  val accuracy: Accuracy = Accuracy.HIGH,

  /**
   * The desired interval for active location updates, in milliseconds.
   */
  val intervalMillis: Long = 5_000L,

  /**
   * The desired maximum age for location updates, in milliseconds.
   */
  val staleMillis: Long = 0L,

  val minDisplacementMeters: Double = 0.0,

  /**
   * The fastest rate for active location updates, in milliseconds.
   *
   * Active location updates will never be more frequent than in this interval.
   */
  val minIntervalMillis: Long = intervalMillis / 2,
) {
  enum class Accuracy { HIGH, LOW }

  init {
    require(intervalMillis > 0) { "intervalMillis must be > 0: $intervalMillis" }
    // Zero is allowed as a stale age.
    require(staleMillis >= 0) { "staleMillis must be >= 0: $staleMillis" }
    // The default is half the interval, so 5,000 gives 2,500. An interval of 1 gives a default of
    // 0, which fails here unless minIntervalMillis is set.
    require(minIntervalMillis in 1..intervalMillis) {
      "minIntervalMillis must be in [1, intervalMillis]: $minIntervalMillis"
    }
  }
}
