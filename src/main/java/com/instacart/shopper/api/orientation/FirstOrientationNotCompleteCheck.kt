/*
 * Private predicate answering true for every orientation identifier it is given.
 */
package com.instacart.shopper.api.orientation

import com.instacart.shopper.orientation.OrientationIdentifier

private object FirstOrientationNotCompleteCheck : (OrientationIdentifier) -> Boolean {
    override fun invoke(identifier: OrientationIdentifier) = true
}
