/*
 * Hands every object a bus subscription emits, along with the MainPageFragment captured at
 * creation, to a static visit-data handler on MainPageFragment.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.VisitDataResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to VisitDataResult and passed to MainPageFragment.onVisitData.
 */
final class MainPageFragmentVisitCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentVisitCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentVisitCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainPageFragment.onVisitData(fragment, (VisitDataResult) result);
  }
}
