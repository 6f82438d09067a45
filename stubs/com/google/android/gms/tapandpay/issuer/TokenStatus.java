// Stand-in for Google Pay's issuer TokenStatus (play-services-tapandpay is not served by the registry):
// a token's state and whether it is the wallet's default token.
package com.google.android.gms.tapandpay.issuer;

public class TokenStatus {
    private final String issuerTokenId;
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(String issuerTokenId, int tokenState, boolean selected) {
        this.issuerTokenId = issuerTokenId;
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
