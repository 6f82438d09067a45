/*
 * Declares DataTransformerImpl as a class with no constructor parameters or members.
 */
package com.instacart.shopper.runner.order.retrieval

class DataTransformerImpl
