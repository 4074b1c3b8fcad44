/*
 * Inserts clip items into a TextView's editable text, replacing the current selection with the
 * first non-null item and adding each later one after a newline at the selection end. It consumes
 * the whole payload, except content from source 2, which it returns untouched.
 */
package app.content.receive;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import ui.insets.ContentReceiver;
import ui.insets.ReceivedContent;

public final class ReceiveContentListener implements ContentReceiver {

    @Override
    public ReceivedContent onReceiveContent(View view, ReceivedContent payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        // Content of source 2 is handed back unhandled
        if (payload.info.getSource() == 2) {
            return payload;
        }

        ClipData clip = payload.info.getClip();
        int flags = payload.info.getFlags();
        // Flag 1: insert the items as plain text
        boolean convertToPlainText = (flags & 1) != 0;
        boolean isInserted = false;

        TextView target = (TextView) view;
        Editable editable = (Editable) target.getText();
        Context context = target.getContext();

        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence text;

            if (convertToPlainText) {
                text = item.coerceToText(context);
                // Spanned text is flattened to a String so no styling survives a plain-text
                // request.
                if (text instanceof Spanned) {
                    text = text.toString();
                }
            } else {
                text = item.coerceToStyledText(context);
            }

            if (text != null) {
                if (isInserted) {
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                } else {
                    isInserted = true;
                    // Sorts the selection ends and clamps them at zero, so a selection of 7..3
                    // becomes 3..7 and a missing selection of -1..-1 becomes 0..0.
                    int selStart = Math.max(0, Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    int selEnd = Math.max(0, Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    // Collapses the selection to its end before the replace; later items are
                    // inserted at the selection end, not at a fixed offset.
                    Selection.setSelection(editable, selEnd);
                    editable.replace(selStart, selEnd, text);
                }
            }
        }

        // Null reports that every item was handled, including items that coerced to null and were
        // skipped.
        return null;
    }
}
