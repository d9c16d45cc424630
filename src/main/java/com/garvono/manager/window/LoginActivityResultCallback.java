package com.garvono.manager.window;

import com.garvono.manager.service.response.LoginResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to LoginResult and passes it to LoginActivity.onLogin.
 */
final class LoginActivityResultCallback implements Action1 {
  private final LoginActivity activity;

  private LoginActivityResultCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginActivityResultCallback(activity);
  }

  @Override
  public void call(Object result) {
    LoginActivity.onLogin(activity, (LoginResult) result);
  }
}
