package com.instacart.shopper.compliance.tunnels.bridges

import androidx.compose.foundation.text.input.UndoState

interface ComplianceTunnelsAndBridgesComponent {
    interface Parent {
        /**
         * inject reads the state of the returned object as the app component.
         */
        fun complianceTunnelsAndBridgesComponentFactory(): UndoState
    }
}
