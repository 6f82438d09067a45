/*
 * Wraps a list in one of two subclasses, primary or secondary, so callers can tell the collections
 * apart by type; the constructor keeps the passed list reference itself.
 */
package com.instabug.library.sessionV3.model;

import java.util.List;

public abstract class SessionV3Collection {

    public final List items;

    public static final class SessionV3PrimaryCollection extends SessionV3Collection {
        public SessionV3PrimaryCollection(List items) {
            super(items);
        }
    }

    public static final class SessionV3SecondaryCollection extends SessionV3Collection {
        public SessionV3SecondaryCollection(List items) {
            super(items);
        }
    }

    public SessionV3Collection(List list) {
        this.items = list;
    }
}
