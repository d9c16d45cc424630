/*
 * Shows one bad comment: onCreate subscribes to detail replies, then asks the server for the
 * comment named by the "commentId" extra, while the "isDeleted" extra decides whether the deleted
 * marker shows. The subscription lasts until onDestroy.
 */
package com.garvono.manager.window;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvono.manager.R;
import com.garvono.manager.msg.*;
import com.garvono.manager.service.response.BadCommentDetailResult;

import java.util.*;

import rx.Subscription;
import rx.functions.Action1;

public class BadCommentDetailActivity extends Activity {
    private Subscription detailSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bad_comment_detail);
        findViewById(R.id.deleted).setVisibility(getIntent().getBooleanExtra("isDeleted", false) ? View.VISIBLE : View.GONE);
        // Subscribing before dispatching matters because the bus keeps no past messages; a reply
        // posted while nobody is subscribed is lost.
        detailSubscription = MsgBus.getInstance().toObservable(BadCommentDetailResult.class).subscribe(new Action1<BadCommentDetailResult>() {
            @Override
            public void call(BadCommentDetailResult result) {
                // Any successful detail reply on the bus is shown, whichever screen asked for it;
                // on failure the text stays as laid out.
                if (result.statusCode == 200) {
                    ((TextView) findViewById(R.id.comment)).setText(result.respData.toString());
                }
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("commentId", getIntent().getStringExtra("commentId"));
        // 118 maps to badcomment/detail.
        MsgDispatcher.dispatch(118, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus's reference to this activity so later replies no longer reach it.
        MsgBus.getInstance().unsubscribe(detailSubscription);
    }
}
