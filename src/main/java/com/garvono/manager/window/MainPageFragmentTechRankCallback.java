/*
 * Links a bus subscription to MainPageFragment by forwarding each emitted object, plus the
 * fragment captured at creation, to a static handler there.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.TechRankDataResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to TechRankDataResult and passed to
 * MainPageFragment.onTechRankData.
 */
final class MainPageFragmentTechRankCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentTechRankCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Instances come only from this factory, as the constructor is private.
   */
  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentTechRankCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainPageFragment.onTechRankData(fragment, (TechRankDataResult) result);
  }
}
