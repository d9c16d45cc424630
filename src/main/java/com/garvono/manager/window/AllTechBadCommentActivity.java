/*
 * Reuses its parent's screen and fragment and supplies only a different back listener; its
 * onBackClick also just finishes the activity.
 */
package com.garvono.manager.window;

import android.view.View;

public class AllTechBadCommentActivity extends AllBadCommentActivity {
    @Override
    View.OnClickListener createBackListener() {
        return AllTechBadCommentClickListener.create(this);
    }

    static void onBackClick(AllTechBadCommentActivity activity, View view) {
        activity.finish();
    }
}
