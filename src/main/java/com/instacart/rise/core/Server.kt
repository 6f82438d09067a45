package com.instacart.rise.core

/**
 * The Rise environment that config and events are sent to.
 */
enum class Server {
    PRODUCTION,
    STAGING,
    DEVELOPMENT,
}
