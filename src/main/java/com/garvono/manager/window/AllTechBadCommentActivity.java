package com.garvono.manager.window;

import android.view.View;

/** The technicians' bad comment screen: the same list and back button. */
public class AllTechBadCommentActivity extends AllBadCommentActivity {
    @Override
    View.OnClickListener createBackListener() {
        return AllTechBadCommentClickListener.create(this);
    }

    static void access$4800(AllTechBadCommentActivity activity, View view) {
        activity.finish();
    }
}
