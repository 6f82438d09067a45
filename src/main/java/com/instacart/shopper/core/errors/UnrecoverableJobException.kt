/*
 * Unchecked exception that wraps the throwable it is given as its cause.
 */
package com.instacart.shopper.core.errors

class UnrecoverableJobException(throwable: Throwable) : RuntimeException(throwable)
