/*
 * Connects a bus subscription to MainPageFragment, handing each emitted object and the fragment
 * captured at creation to a static handler on that fragment class.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.BadCommentListResult;

import rx.functions.Action1;

/**
 * Bus callback. Each result is cast to BadCommentListResult and passed to
 * MainPageFragment.onBadComments.
 */
final class MainPageFragmentBadCommentCallback implements Action1 {
  private final MainPageFragment fragment;

  private MainPageFragmentBadCommentCallback(MainPageFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(MainPageFragment fragment) {
    return new MainPageFragmentBadCommentCallback(fragment);
  }

  @Override
  public void call(Object result) {
    // Anything other than a BadCommentListResult makes this cast throw ClassCastException.
    MainPageFragment.onBadComments(fragment, (BadCommentListResult) result);
  }
}
