package com.garvono.manager.window;

import android.view.View;

/**
 * Click listener that hands the clicked view, with the activity, to MainActivity.onTabClick.
 */
final class MainActivityClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    MainActivity.onTabClick(activity, view);
  }
}
