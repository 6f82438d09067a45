package com.instacart.monitoring.model.external

/**
 * The environment the application is running in.
 */
enum class Environment {
  /**
   * The production environment.
   */
  PROD,

  /**
   * The staging environment.
   */
  STAGING,

  /**
   * The development environment.
   */
  DEVELOPMENT
}
