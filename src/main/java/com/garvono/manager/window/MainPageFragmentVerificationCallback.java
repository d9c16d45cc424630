/*
 * Forwards each object emitted by a bus subscription, with the MainPageFragment captured at
 * creation, to MainPageFragment's static verification handler.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.VerificationSaveResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to VerificationSaveResult and passed to
 * MainPageFragment.onVerification.
 */
final class MainPageFragmentVerificationCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentVerificationCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentVerificationCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // Any emitted object that is not a VerificationSaveResult makes this cast throw
    // ClassCastException before the handler runs.
    MainPageFragment.onVerification(fragment, (VerificationSaveResult) result);
  }
}
