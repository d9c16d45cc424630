/*
 * Forwards a swipe-to-refresh gesture to the MainFragment it was created with by calling its
 * refreshData method; it keeps no state beyond that fragment reference.
 */
package com.garvono.manager.window;

import android.support.v4.widget.SwipeRefreshLayout;

final class MainFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MainFragment fragment;

  private MainFragmentRefreshListener(MainFragment fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(MainFragment fragment) {
    return new MainFragmentRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.refreshData();
  }
}
