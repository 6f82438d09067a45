/*
 * Flow tag for cashout, carrying only its key.
 */
package com.instacart.shopper.app.quality

class Cashout : AppFlowTag(key = "cashout")
