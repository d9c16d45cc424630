package com.garvono.manager.window;

import com.garvono.manager.service.response.WifiDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to WifiDataResult and passes it to MainFragment.onWifiData.
 */
final class MainFragmentWifiCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentWifiCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentWifiCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onWifiData(fragment, (WifiDataResult) result);
  }
}
