package com.garvono.manager.window;

import com.garvono.manager.service.response.CouponDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to CouponDataResult and passes it to
 * MainFragment.onCouponData.
 */
final class MainFragmentCouponCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentCouponCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentCouponCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onCouponData(fragment, (CouponDataResult) result);
  }
}
