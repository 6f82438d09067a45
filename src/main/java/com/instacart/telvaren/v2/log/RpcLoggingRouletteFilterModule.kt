/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.telvaren.v2.log

class RpcLoggingRouletteFilterModule
