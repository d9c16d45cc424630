package com.garvono.manager.window;

import com.garvono.manager.service.response.NewOrderCountResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to NewOrderCountResult and passes it to
 * MainActivity.onNewOrderCount.
 */
final class MainActivityOrderCountCallback implements Action1 {
  private final MainActivity activity;

  private MainActivityOrderCountCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityOrderCountCallback(activity);
  }

  @Override
  public void call(Object result) {
    MainActivity.onNewOrderCount(activity, (NewOrderCountResult) result);
  }
}
