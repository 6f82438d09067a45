// Stand-in for the bug-reporting SDK's user attribute, under the name the tree's pieces give it: a
// key and value, the user it belongs to, its type and whether it is anonymous.
package com.instabug.library.model;

public final class UserAttribute {
    public final String key;
    public final String value;
    public final String uuid;
    public final int type;
    public final boolean isAnonymous;

    public UserAttribute(String key, String value, String uuid, int type, boolean isAnonymous) {
        this.key = key;
        this.value = value;
        this.uuid = uuid;
        this.type = type;
        this.isAnonymous = isAnonymous;
    }
}
