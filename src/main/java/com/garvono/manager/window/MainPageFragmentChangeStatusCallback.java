/*
 * Forwards each status-change object from a bus subscription, together with the MainPageFragment
 * captured at creation, to that fragment class's static handler.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.ChangeStatusResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to ChangeStatusResult and passed to
 * MainPageFragment.onStatusChange.
 */
final class MainPageFragmentChangeStatusCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentChangeStatusCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentChangeStatusCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // The cast throws ClassCastException if the emitted object is not a ChangeStatusResult.
    MainPageFragment.onStatusChange(fragment, (ChangeStatusResult) result);
  }
}
