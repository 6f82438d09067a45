// Stand-in for the bug-reporting SDK's conversations list adapter (the chat library is not
// served): one text row per conversation of the list it holds.
package com.instabug.chat.ui.chats;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ChatsAdapter extends BaseAdapter {

    public ArrayList conversations;
    private final Context context;

    public ChatsAdapter(ArrayList conversations, Context context) {
        this.conversations = conversations;
        this.context = context;
    }

    @Override
    public int getCount() {
        return conversations == null ? 0 : conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView
                ? (TextView) convertView
                : new TextView(context != null ? context : parent.getContext());
        row.setText(String.valueOf(getItem(position)));
        return row;
    }
}
