/*
 * Declares an injectable class that has no members or behavior.
 */
package com.instacart.shopper.consent.support

import javax.inject.Inject

class BranchSupport @Inject constructor()
