/*
 * Casts each object from a bus subscription to BadCommentProcessedListResult and passes it to the
 * VisitedBadCommentFragment it was built with; an object of another type throws
 * ClassCastException.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.BadCommentProcessedListResult;

import rx.functions.Action1;

final class ProcessedListCallback implements Action1 {
  private final VisitedBadCommentFragment fragment;

  private ProcessedListCallback(VisitedBadCommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VisitedBadCommentFragment fragment) {
    return new ProcessedListCallback(fragment);
  }

  @Override
  public void call(Object result) {
    fragment.onProcessedListResult((BadCommentProcessedListResult) result);
  }
}
