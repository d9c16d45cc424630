/*
 * Routes each object emitted on a bus subscription, alongside the MainPageFragment captured at
 * creation, to a static order-data handler on MainPageFragment.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.OrderDataResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to OrderDataResult and passed to MainPageFragment.onOrderData.
 */
final class MainPageFragmentOrderCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentOrderCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentOrderCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // An object of any type other than OrderDataResult makes this cast throw ClassCastException.
    MainPageFragment.onOrderData(fragment, (OrderDataResult) result);
  }
}
