// Stand-in for DeepLinkDispatch 6's DeepLinkMatchResult (com.airbnb:deeplinkdispatch is not served by
// the registry at a version with this API): the entry a URI matched and the parameters taken from it.
package com.airbnb.deeplinkdispatch;

import java.util.Map;

public class DeepLinkMatchResult {
    private final DeepLinkEntry deeplinkEntry;
    private final Map<DeepLinkUri, Map<String, String>> parameterMap;

    public DeepLinkMatchResult(DeepLinkEntry deeplinkEntry, Map<DeepLinkUri, Map<String, String>> parameterMap) {
        this.deeplinkEntry = deeplinkEntry;
        this.parameterMap = parameterMap;
    }

    public DeepLinkEntry getDeeplinkEntry() {
        return deeplinkEntry;
    }

    public Map<DeepLinkUri, Map<String, String>> getParameterMap() {
        return parameterMap;
    }
}
