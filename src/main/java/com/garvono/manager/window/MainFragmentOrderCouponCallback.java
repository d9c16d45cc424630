/*
 * Bridges a bus subscription to MainFragment: each emitted object is forwarded, with the fragment
 * captured at creation, to a static handler on MainFragment.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.OrderOrCouponResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to OrderOrCouponResult and passed to MainFragment.onOrderOrCoupon.
 */
final class MainFragmentOrderCouponCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentOrderCouponCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentOrderCouponCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // A ClassCastException is thrown here if anything other than an OrderOrCouponResult arrives.
    MainFragment.onOrderOrCoupon(fragment, (OrderOrCouponResult) result);
  }
}
