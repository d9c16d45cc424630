/*
 * Passes each object a bus subscription emits, together with the MainPageFragment captured at
 * creation, into a static handler on MainPageFragment.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.RegistryDataResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to RegistryDataResult and passed to
 * MainPageFragment.onRegistryData.
 */
final class MainPageFragmentRegistryCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentRegistryCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentRegistryCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // The cast throws ClassCastException unless the object is a RegistryDataResult.
    MainPageFragment.onRegistryData(fragment, (RegistryDataResult) result);
  }
}
