/*
 * Hands its byte and string arrays straight to deeplinkdispatch's BaseRegistry, with no behavior
 * of its own.
 */
package com.instacart.shopper.evidence_upload.impl;

import com.airbnb.deeplinkdispatch.BaseRegistry;

public final class EvidenceUploadDeeplinksRegistry extends BaseRegistry {
  public EvidenceUploadDeeplinksRegistry(byte[] bytes, String[] strings) {
    super(bytes, strings);
  }
}
