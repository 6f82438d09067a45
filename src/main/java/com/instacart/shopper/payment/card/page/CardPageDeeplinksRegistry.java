/*
 * Extends DeepLinkDispatch's BaseRegistry for the card page, passing the root index JSON bytes and
 * the nested index class names unchanged to it.
 */
package com.instacart.shopper.payment.card.page;

import com.airbnb.deeplinkdispatch.BaseRegistry;

import org.jetbrains.annotations.NotNull;

public final class CardPageDeeplinksRegistry extends BaseRegistry {
  public CardPageDeeplinksRegistry(@NotNull byte[] rootIndexJsonBytes,
      @NotNull String[] nestedIndicesArrayClassNames) {
    super(rootIndexJsonBytes, nestedIndicesArrayClassNames);
  }
}
