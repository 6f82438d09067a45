/*
 * View contract for the chats list: store conversations, then call refreshList to show them.
 */
package com.instabug.chat.ui.chats;

import com.instabug.library.core.ui.BaseContract;

import java.util.ArrayList;

public interface ChatsView extends BaseContract.View {

    void setConversations(ArrayList threads);

    void refreshList();

    boolean isChatsFragmentShown();
}
