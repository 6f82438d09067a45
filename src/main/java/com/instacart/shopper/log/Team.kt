package com.instacart.shopper.log

/**
 * List of supported teams.
 */
enum class Team {
  /**
   * teamTimberLoggers builds one logger per entry, so a new team gets its own logger.
   */
  ENTERPRISE,
  PROFILE_AND_SUPPORT,
  PRODUCT_FOUNDATIONS,
  WORK_AND_PERFORMANCE,
  ACTIVE_BATCH,
  COMPOSE,
}
