package com.garvono.manager.window;

import com.garvono.manager.service.response.RegistryDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to RegistryDataResult and passes it to
 * MainFragment.onRegistryData.
 */
final class MainFragmentRegistryCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentRegistryCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentRegistryCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onRegistryData(fragment, (RegistryDataResult) result);
  }
}
