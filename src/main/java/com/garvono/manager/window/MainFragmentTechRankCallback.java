package com.garvono.manager.window;

import com.garvono.manager.service.response.TechRankDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to TechRankDataResult and passes it to
 * MainFragment.onTechRankData.
 */
final class MainFragmentTechRankCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentTechRankCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentTechRankCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onTechRankData(fragment, (TechRankDataResult) result);
  }
}
