/*
 * Casts each object from a bus subscription to ChangeStatusResult and hands it to the
 * VisitedBadCommentFragment's handleStatusChange; an object of another type throws
 * ClassCastException.
 */
package com.garvono.manager.window;

import com.garvono.manager.service.response.ChangeStatusResult;

import rx.functions.Action1;

final class StatusChangeCallback implements Action1 {
  private final VisitedBadCommentFragment fragment;

  private StatusChangeCallback(VisitedBadCommentFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(VisitedBadCommentFragment fragment) {
    return new StatusChangeCallback(fragment);
  }

  @Override
  public void call(Object result) {
    fragment.handleStatusChange((ChangeStatusResult) result);
  }
}
