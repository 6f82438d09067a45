package com.instacart.shopper.util.tapandpay

/**
 * Only holds the shared ISTapAndPay so the mappers can reach its client.
 */
class TapAndPayApiImpl(val tapAndPay: ISTapAndPay)
