/*
 * A plain Exception subclass that carries only a message and no cause.
 */
package com.instacart.shopper.incident.outage

class MissingLanguageException(message: String) : Exception(message)
