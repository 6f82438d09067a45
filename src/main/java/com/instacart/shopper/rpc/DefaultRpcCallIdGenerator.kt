/*
 * Declares an empty class with no members or behavior.
 */
package com.instacart.shopper.rpc

class DefaultRpcCallIdGenerator
