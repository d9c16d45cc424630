/*
 * Builds a list dialog of contact actions for one bad comment and hands the picked ContactChoice
 * to the listener. Code 1, phone, is always first; code 2, chat, appears only when there is a chat
 * id; code 3 or 4 depends on returnStatus.
 */
package com.garvono.manager.widget;

import android.app.AlertDialog;
import android.content.*;
import android.widget.ArrayAdapter;

import com.garvono.manager.common.*;

import java.util.*;

public class ContactDialog {
    public interface OnChoiceListener {
        void onChoice(ContactChoice choice);
    }

    public static AlertDialog create(Context context, String phoneNum, String emchatId, String commentId,
                                     String returnStatus, final OnChoiceListener listener) {
        // The click handler indexes this same list, so position which in the adapter is position
        // which here; the list must not change after the adapter is built.
        final List<ContactChoice> choices = new ArrayList<>();
        choices.add(new ContactChoice(1, "Phone " + phoneNum));
        if (Utils.isNotEmpty(emchatId)) {
            choices.add(new ContactChoice(2, "Online chat"));
        }
        // Only "N" and "Y" add an action; e.g. "N" with a chat id gives codes [1, 2, 3], while any
        // other status gives [1, 2].
        if (returnStatus.equals("N")) {
            choices.add(new ContactChoice(3, "Mark visited"));
        } else if (returnStatus.equals("Y")) {
            choices.add(new ContactChoice(4, "Mark not visited"));
        }
        return new AlertDialog.Builder(context).setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, choices),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onChoice(choices.get(which));
                    }
                }).create();
    }
}
