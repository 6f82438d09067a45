package com.instacart.shopper.state

/**
 * A skipper for the receipt states, combined after [RxStateSkipper] with `or`.
 */
interface ReceiptStateSkipper : StateSkipper
