// Stand-in for DeepLinkDispatch 6's BaseRegistry (com.airbnb:deeplinkdispatch is not served by the
// registry at a version with this API): one module's table of deep links, as a MatchIndex.
package com.airbnb.deeplinkdispatch;

public abstract class BaseRegistry {
    private final MatchIndex matchIndex;
    private final String[] pathSegmentReplacementKeys;

    public BaseRegistry(byte[] matchIndexArray, String[] pathSegmentReplacementKeys) {
        this.matchIndex = new MatchIndex(matchIndexArray);
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }

    public MatchIndex getMatchIndex() {
        return matchIndex;
    }
}
