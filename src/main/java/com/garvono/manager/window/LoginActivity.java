/*
 * Login screen: login reads the two text fields and dispatches message 100, and the LoginResult
 * subscription made in onCreate routes the reply to onLogin, which opens the main screen on
 * success. The subscription is released in onDestroy.
 */
package com.garvono.manager.window;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvono.manager.R;
import com.garvono.manager.common.Utils;
import com.garvono.manager.msg.*;
import com.garvono.manager.service.response.LoginResult;

import java.util.*;

import rx.Subscription;

public class LoginActivity extends Activity {
    private Subscription loginSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        loginSubscription = MsgBus.getInstance().toObservable(LoginResult.class).subscribe(LoginActivityResultCallback.create(this));
    }

    public void login(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("username", ((TextView) findViewById(R.id.username)).getText().toString());
        params.put("password", ((TextView) findViewById(R.id.password)).getText().toString());
        // 100 maps to the login path; the field text is sent as typed, including when it is empty.
        MsgDispatcher.dispatch(100, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgBus.getInstance().unsubscribe(loginSubscription);
    }

    static void onLogin(LoginActivity activity, LoginResult result) {
        // Finishing after starting MainActivity removes the login screen from the back stack.
        if (result.statusCode == 200) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            // msg is either the server's text or, when the call failed, the network error string.
            Utils.showToast(activity, result.msg);
        }
    }
}
