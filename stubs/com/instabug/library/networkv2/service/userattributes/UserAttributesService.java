// Stand-in for the bug-reporting SDK's user-attributes service, under the name the tree's pieces
// give it: the network manager it sends its sync request through and the preferences that keep the
// sync time, hash and TTL.
package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.networkv2.NetworkManager;

public final class UserAttributesService {
    public final NetworkManager networkManager;
    public final PreferencesUtils preferencesUtils;

    public UserAttributesService(NetworkManager networkManager, PreferencesUtils preferencesUtils) {
        this.networkManager = networkManager;
        this.preferencesUtils = preferencesUtils;
    }
}
