package com.garvono.manager.widget;

import android.app.AlertDialog;
import android.content.*;
import android.widget.ArrayAdapter;

import com.garvono.manager.R;
import com.garvono.manager.common.*;

import java.util.*;

public class ContactDialog {
    public interface OnChoiceListener {
        void onChoice(ContactChoice choice);
    }

    public static AlertDialog create(Context context, String phoneNum, String emchatId, String commentId,
                                     String returnStatus, final OnChoiceListener listener) {
        final List<ContactChoice> choices = new ArrayList<>();
        choices.add(new ContactChoice(1, context.getString(R.string.contact_phone, phoneNum)));
        if (Utils.isNotEmpty(emchatId)) {
            choices.add(new ContactChoice(2, context.getString(R.string.contact_online)));
        }
        if (returnStatus.equals("N")) {
            choices.add(new ContactChoice(3, context.getString(R.string.mark_visited)));
        } else if (returnStatus.equals("Y")) {
            choices.add(new ContactChoice(4, context.getString(R.string.mark_not_visited)));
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
