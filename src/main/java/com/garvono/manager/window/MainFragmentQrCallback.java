package com.garvono.manager.window;

import com.garvono.manager.beans.QrResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to QrResult and passes it to MainFragment.onQr.
 */
final class MainFragmentQrCallback implements Action1 {
  private final MainFragment fragment;

  private MainFragmentQrCallback(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainFragment fragment) {
    return new MainFragmentQrCallback(fragment);
  }

  @Override
  public void call(Object result) {
    MainFragment.onQr(fragment, (QrResult) result);
  }
}
