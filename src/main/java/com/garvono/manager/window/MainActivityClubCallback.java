package com.garvono.manager.window;

import com.garvono.manager.service.response.ClubResult;

import rx.functions.Action1;

/**
 * Bus callback that casts each result to ClubResult and passes it to MainActivity.onClub.
 */
final class MainActivityClubCallback implements Action1 {
  private final MainActivity activity;

  private MainActivityClubCallback(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainActivityClubCallback(activity);
  }

  @Override
  public void call(Object result) {
    MainActivity.onClub(activity, (ClubResult) result);
  }
}
