package com.garvono.manager.window;

import com.garvono.manager.service.response.WifiDataResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to WifiDataResult and passes it to
 * MainPageFragment.onWifiData.
 */
final class MainPageFragmentWifiCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentWifiCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentWifiCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainPageFragment.onWifiData(fragment, (WifiDataResult) result);
  }
}
