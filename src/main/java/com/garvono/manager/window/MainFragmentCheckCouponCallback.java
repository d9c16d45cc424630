package com.garvono.manager.window;

import com.garvono.manager.beans.CheckCouponResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to CheckCouponResult and passes it to
 * MainFragment.onCheckCoupon.
 */
final class MainFragmentCheckCouponCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentCheckCouponCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentCheckCouponCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onCheckCoupon(fragment, (CheckCouponResult) result);
  }
}
