package com.garvono.manager.window;

import com.garvono.manager.service.response.ClubAuthConfigResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to ClubAuthConfigResult and passes it to
 * MainActivity.onClubAuthConfig.
 */
final class MainActivityClubAuthCallback implements Action1 {
  private final MainActivity activity;

  private MainActivityClubAuthCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityClubAuthCallback(activity);
  }

  @Override
  public void call(Object result) {
    MainActivity.onClubAuthConfig(activity, (ClubAuthConfigResult) result);
  }
}
