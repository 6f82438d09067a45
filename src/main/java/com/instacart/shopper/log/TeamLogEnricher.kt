package com.instacart.shopper.log

/**
 * Appends a "Team" attribute to every log.
 */
class TeamLogEnricher(
    team: Team,
) : LogEnricher {

  private val teamLogAttribute = LogValue("Team" to team)

  override fun enrich(log: Log): Log {
    // Builds a new attribute array with the Team attribute appended last.
    return Log(log.level, log.throwable, log.message, arrayOf<LogAttribute>(*log.attributes, teamLogAttribute))
  }
}
