package com.instacart.shopper.app.quality

/**@see [AppFlowObserverImpl]*/
interface AppFlowObserver
