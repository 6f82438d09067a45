package com.instacart.shopper.returns.signature

import com.instabug.library.sessionreplay.monitoring.n

interface ReturnsSignatureComponent {
  interface Parent {
    /**
     * Implemented by the host so that inject can obtain this screen's component.
     */
    fun returnsSignatureComponent(): n
  }
}
