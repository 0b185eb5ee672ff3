/*
 * Builds the one-line preview of a chat message and prefixes it according to who sent it.
 */
package app.chat;

import android.content.Context;

import ceui.pixiv.pshaft.R;

import session.SessionHolder;

/**
 * Utility class for message preview text construction.
 */
public final class MessagePreviews {

    public static final String formatHeader(Context context, TaskGroup message) {
        String text = message.text;
        String senderName = message.senderName;

        if (si.n_2.G0(text)) return "";

        long ownId = SessionHolder.currentUserId();
        Long senderId = message.senderId;
        // Own messages are checked before scope. If senderId equals the signed-in id, the text
        // "hi" becomes the localized prefix, a space, then "hi".
        if (senderId != null && senderId.longValue() == ownId) {
            return context.getString(R.string.chat_preview_you_prefix) + " " + text;
        }

        // A global message whose sender name is non-null and fails G0 reads "Name: text". Every
        // other case returns the bare text.
        if (message.scope == ChatScope.GLOBAL && senderName != null && !si.n_2.G0(senderName)) {
            return senderName + ": " + text;
        }

        return text;
    }
}
