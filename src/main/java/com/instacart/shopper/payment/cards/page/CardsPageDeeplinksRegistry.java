/*
 * Extends DeepLinkDispatch's BaseRegistry for the cards list page, forwarding the root index JSON
 * bytes and the nested index class names unchanged.
 */
package com.instacart.shopper.payment.cards.page;

import com.airbnb.deeplinkdispatch.BaseRegistry;

import org.jetbrains.annotations.NotNull;

public final class CardsPageDeeplinksRegistry extends BaseRegistry {
  public CardsPageDeeplinksRegistry(@NotNull byte[] rootIndexJsonBytes,
      @NotNull String[] nestedIndicesArrayClassNames) {
    super(rootIndexJsonBytes, nestedIndicesArrayClassNames);
  }
}
