// Stand-in for the bug-reporting SDK's chat conversation model (the chat library is not served):
// a conversation known by its id.
package com.instabug.chat.model;

public class Conversation2 {

    private final String id;

    public Conversation2(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
