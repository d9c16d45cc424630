/*
 * Hosts a VisitedBadCommentFragment in its container and closes on the back button; the back
 * listener comes from a hook so that a subclass can swap it.
 */
package com.garvono.manager.window;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garvono.manager.R;

public class AllBadCommentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_bad_comment);
        findViewById(R.id.back).setOnClickListener(createBackListener());
        // On recreation the fragment manager restores the earlier fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new VisitedBadCommentFragment()).commit();
        }
    }

    /**
     * Called from onCreate; AllTechBadCommentActivity overrides it.
     */
    View.OnClickListener createBackListener() {
        return AllBadCommentClickListener.create(this);
    }

    static void onBackClick(AllBadCommentActivity activity, View view) {
        activity.finish();
    }
}
