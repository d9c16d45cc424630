package com.garvono.manager.window;

import android.view.View;

/**
 * Click listener that hands the clicked view, with the activity, to
 * AllBadCommentActivity.onBackClick.
 */
final class AllBadCommentClickListener implements View.OnClickListener {
  private final AllBadCommentActivity activity;

  private AllBadCommentClickListener(AllBadCommentActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AllBadCommentActivity activity) {
    return new AllBadCommentClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    AllBadCommentActivity.onBackClick(activity, view);
  }
}
