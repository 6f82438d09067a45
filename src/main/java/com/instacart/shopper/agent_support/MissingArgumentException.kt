/*
 * Private runtime exception carrying only a message, visible within this file.
 */
package com.instacart.shopper.agent_support

private class MissingArgumentException(message: String) : RuntimeException(message)
