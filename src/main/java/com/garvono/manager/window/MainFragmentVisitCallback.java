package com.garvono.manager.window;

import com.garvono.manager.service.response.VisitDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to VisitDataResult and passes it to
 * MainFragment.onVisitData.
 */
final class MainFragmentVisitCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentVisitCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentVisitCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onVisitData(fragment, (VisitDataResult) result);
  }
}
