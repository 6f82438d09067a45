/*
 * Wraps the policy collection; ExpiredUserDeleter reads it as an ArrayList of RetentionPolicy2.
 */
package com.instabug.library.internal.dataretention;

public final class RetentionPolicyList {

    public final Object policies;

    public RetentionPolicyList(Object policies) {
        this.policies = policies;
    }
}
