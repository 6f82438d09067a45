/*
 * Holds one TimberLogger per Team, each appending that team's attribute.
 */
package com.instacart.shopper.log

val teamTimberLoggers: Map<Team, TimberLogger> = Team.values().associateWith { team ->
  TimberLogger(listOf(TeamLogEnricher(team)))
}
