/*
 * Turns a view click into a call to AllTechBadCommentActivity's static handler, pairing the
 * clicked view with the activity captured at creation.
 */
package com.garvono.manager.window;

import android.view.View;

/**
 * Click listener that hands the clicked view, with the activity, to
 * AllTechBadCommentActivity.onBackClick.
 */
final class AllTechBadCommentClickListener implements View.OnClickListener {
  private final AllTechBadCommentActivity activity;

  private AllTechBadCommentClickListener(AllTechBadCommentActivity activity) {
    this.activity = activity;
  }

  /**
   * The only way to build one, as the constructor is private.
   */
  public static View.OnClickListener create(AllTechBadCommentActivity activity) {
    return new AllTechBadCommentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AllTechBadCommentActivity.onBackClick(activity, view);
  }
}
