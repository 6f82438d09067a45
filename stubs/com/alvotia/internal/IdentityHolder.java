// Stand-in for the device-signal SDK's IdentityHolder: the identity (by id) that records are kept
// under.
package com.alvotia.internal;

public interface IdentityHolder {
    Identity getIdentity();

    interface Identity {
        String getId();
    }
}
