package com.garvono.manager.window;

import com.garvono.manager.service.response.OrderDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to OrderDataResult and passes it to
 * MainFragment.onOrderData.
 */
final class MainFragmentOrderDataCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentOrderDataCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentOrderDataCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onOrderData(fragment, (OrderDataResult) result);
  }
}
