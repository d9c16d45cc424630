package com.garvono.manager.window;

import com.garvono.manager.beans.ClubInfo;

/**
 * Holds only the ClubInfo, never an activity, and hands it to the static MainActivity.saveClub
 * when run.
 */
final class MainActivityClubInfoRunnable implements Runnable {
  private final ClubInfo club;

  private MainActivityClubInfoRunnable(ClubInfo club) {
    this.club = club;
  }

  public static Runnable create(ClubInfo club) {
    return new MainActivityClubInfoRunnable(club);
  }

  @Override
  public void run() {
    MainActivity.saveClub(club);
  }
}
