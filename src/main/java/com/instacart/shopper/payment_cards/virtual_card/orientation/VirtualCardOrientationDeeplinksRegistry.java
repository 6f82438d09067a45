/*
 * Extends DeepLinkDispatch's BaseRegistry for the virtual card orientation screen, passing the
 * root index JSON bytes and the nested index class names unchanged to it.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation;

import com.airbnb.deeplinkdispatch.BaseRegistry;

import org.jetbrains.annotations.NotNull;

public final class VirtualCardOrientationDeeplinksRegistry extends BaseRegistry {
  public VirtualCardOrientationDeeplinksRegistry(@NotNull byte[] rootIndexJsonBytes,
      @NotNull String[] nestedIndicesArrayClassNames) {
    super(rootIndexJsonBytes, nestedIndicesArrayClassNames);
  }
}
