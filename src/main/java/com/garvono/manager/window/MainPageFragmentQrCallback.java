package com.garvono.manager.window;

import com.garvono.manager.beans.QrResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to QrResult and passes it to MainPageFragment.onQr.
 */
final class MainPageFragmentQrCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentQrCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentQrCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainPageFragment.onQr(fragment, (QrResult) result);
  }
}
