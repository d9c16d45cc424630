/*
 * Adapts a bus subscription for MainPageFragment: each emitted object is passed, with the fragment
 * captured at creation, to a static handler on MainPageFragment.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.CouponDataResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to CouponDataResult and passed to
 * MainPageFragment.onCouponData.
 */
final class MainPageFragmentCouponCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentCouponCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentCouponCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // Throws ClassCastException here if the emitted object is not a CouponDataResult.
    MainPageFragment.onCouponData(fragment, (CouponDataResult) result);
  }
}
