/*
 * Thrown when a subscription confirmation or rejection arrives without a channel name.
 */
package com.instacart.cablecar

class MissingChannelException : Exception("Response from server missing channel")
