/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package com.instacart.shopper.pharma.rx

class PharmaRxDeepLinkModule
