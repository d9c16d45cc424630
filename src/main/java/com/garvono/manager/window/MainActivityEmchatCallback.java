package com.garvono.manager.window;

import com.garvono.manager.beans.EmchatMsgResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to EmchatMsgResult and passes it to
 * MainActivity.onEmchatMsg.
 */
final class MainActivityEmchatCallback implements Action1 {
  private final MainActivity activity;

  private MainActivityEmchatCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityEmchatCallback(activity);
  }

  @Override
  public void call(Object result) {
    MainActivity.onEmchatMsg(activity, (EmchatMsgResult) result);
  }
}
