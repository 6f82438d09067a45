/*
 * Gathers all retention policies into one RetentionPolicyList. A UserDataPolicy for USER_DATA
 * always comes first, followed by any disposal policies that the loaded plugins report.
 */
package com.instabug.library.internal.dataretention;

import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.PluginsManager;

import java.util.ArrayList;

public final class DataRetentionManager {
    public static RetentionPolicyList collectPolicies() {
        ArrayList allPolicies = new ArrayList();

        DataType type = DataType.USER_DATA;

        UserDataPolicy userDataPolicy = new UserDataPolicy(type);

        allPolicies.add(userDataPolicy);
        ArrayList policies;
        // Holding the plugins lock keeps the plugin list from changing while it is walked. Plugin
        // policies are gathered only when PluginsManager reports getDataDisposalPolicies() as
        // available; otherwise the result holds the user-data policy alone.
        Object obj = PluginsManager.lock;
        synchronized (obj) {
            policies = new ArrayList();
            if (PluginsManager.isAvailable("getDataDisposalPolicies()")) {
                ArrayList plugins = PluginsManager.plugins;
                //noinspection ForLoopReplaceableByForEach
                for (int i = 0, size = plugins.size(); i < size; i++) {
                    policies.addAll(((Plugin) plugins.get(i)).getDataDisposalPolicies());
                }
            }
        }

        allPolicies.addAll(policies);

        return new RetentionPolicyList(allPolicies);
    }

}
