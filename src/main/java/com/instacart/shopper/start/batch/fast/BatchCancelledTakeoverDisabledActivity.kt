/*
 * Declares an interface with no members of its own, for types to implement.
 */
package com.instacart.shopper.start.batch.fast

interface BatchCancelledTakeoverDisabledActivity
