/*
 * Shows short toasts from plain text or from a string resource id.
 */
package com.calnoNor.helper.messages;

import android.content.Context;
import android.widget.Toast;

public class MessageHelper {
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Id 0 is no message. */
    public static void showMessage(Context context, int messageId) {
        if (messageId != 0)
            showMessage(context, context.getString(messageId));
    }
}
