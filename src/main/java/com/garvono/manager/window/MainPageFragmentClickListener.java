/*
 * Relays every click on a view it is attached to into the handleClick method of the
 * MainPageFragment it was built with, passing the clicked view unchanged.
 */
package com.garvono.manager.window;

import android.view.View;

final class MainPageFragmentClickListener implements View.OnClickListener {
  private final MainPageFragment fragment;

  private MainPageFragmentClickListener(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MainPageFragment fragment) {
    return new MainPageFragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.handleClick(view);
  }
}
