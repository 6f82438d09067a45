/*
 * An exception that carries only the message text its caller supplies.
 */
package com.instacart.cablecar

class SerializationException(message: String) : Exception(message)
