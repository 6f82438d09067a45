/*
 * Event subclass with no fields, so only its type carries meaning.
 */
package com.instacart.shopper.french.check

class ForceOffline : FrenchCheckEvent()
