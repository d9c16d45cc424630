package com.garvono.manager.window;

import com.garvono.manager.service.response.OrderManageResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to OrderManageResult and passes it to
 * MainFragment.onOrderManage.
 */
final class MainFragmentOrderManageCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentOrderManageCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentOrderManageCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onOrderManage(fragment, (OrderManageResult) result);
  }
}
