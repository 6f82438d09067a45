package com.instacart.shopper.picking.bagscan.utils

import com.instacart.shopper.omega.state.meta.OmegaMeta
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * RxJava 3 streams cannot carry null, so an absent meta becomes Optional.empty.
 */
val optionalMeta = Function<OmegaMeta?, Optional<OmegaMeta>> { meta ->
    Optional.ofNullable(meta)
}
