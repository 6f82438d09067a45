package com.instacart.shopper.picking.bagstaging

import com.instabug.library.internal.filestore.j

interface BagStagingSharedComponent {

    /**
     * A parent implements this to hand out the shared component.
     */
    interface Parent {
        fun bagStagingSharedComponent(): j
    }
}
