/*
 * Shows a paged list of bad comments requested with status finish, sending requests through
 * MsgDispatcher and receiving replies on MsgBus. loadNextPage dispatches a page request, and
 * ProcessedListCallback delivers the reply to handleProcessedList, which reports success or
 * failure to the base list class. Tapping a row opens the detail screen, the contact action opens
 * a dialog offering a phone call, a chat or a status update, and delete sends a status update.
 * Status replies arrive through a second subscription and call onRefresh on success. Both
 * subscriptions are released together in onDestroyView.
 */
package com.garvono.manager.window;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.garvono.manager.R;
import com.garvono.manager.beans.BadComment;
import com.garvono.manager.chat.ChatHelper;
import com.garvono.manager.common.ContactChoice;
import com.garvono.manager.common.ResourceUtils;
import com.garvono.manager.common.Utils;
import com.garvono.manager.msg.MsgBus;
import com.garvono.manager.msg.MsgDispatcher;
import com.garvono.manager.service.response.BadCommentProcessedListResult;
import com.garvono.manager.service.response.ChangeStatusResult;
import com.garvono.manager.widget.ContactDialog;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

public class VisitedBadCommentFragment extends BaseListFragment {
    private View rootView;
    /**
     * processedSubscription is set in onCreateView and statusSubscription only in
     * subscribeStatusChanges, so statusSubscription stays null until that hook runs.
     */
    private Subscription processedSubscription, statusSubscription;
    /**
     * Filled from a string resource each time call permission is granted; it is not taken from any
     * comment's phone number.
     */
    private String servicePhone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_had_visited, container, false);
        // Subscribed per created view. The callback holds this fragment until onDestroyView
        // unsubscribes it.
        processedSubscription = MsgBus.getInstance().toObservable(BadCommentProcessedListResult.class).subscribe(ProcessedListCallback.create(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases both subscriptions taken for this fragment; statusSubscription may still be
        // null here if subscribeStatusChanges never ran.
        MsgBus.getInstance().unsubscribe(processedSubscription, statusSubscription);
    }

    /**
     * Package-private entry point used by ProcessedListCallback.
     */
    void onProcessedListResult(BadCommentProcessedListResult result) {
        handleProcessedList(result);
    }

    @Override
    protected void loadNextPage() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(20));
        params.put("status", "finish");
        MsgDispatcher.dispatch(117, params);
    }

    private void handleProcessedList(BadCommentProcessedListResult result) {
        // Only statusCode 200 counts as success and hands the page count and items to the base
        // class; any other code passes just the server message to onLoadFailed.
        if (result.statusCode == 200) {
            onLoadSucceeded(result.pageCount, result.respData);
        } else {
            onLoadFailed(result.msg);
        }
    }

    @Override
    protected void subscribeStatusChanges() {
        // Each call overwrites statusSubscription, and onDestroyView releases only the one stored
        // there.
        statusSubscription = MsgBus.getInstance().toObservable(ChangeStatusResult.class).subscribe(StatusChangeCallback.create(this));
    }

    void handleStatusChange(ChangeStatusResult result) {
        // Both branches show the server message; only a 200 status also calls onRefresh.
        if (result.statusCode == 200) {
            Utils.showToast(getActivity(), result.msg);
            onRefresh();
        } else {
            Utils.showToast(getActivity(), result.msg);
        }
    }
    public void openDetail(BadComment badComment) {
        // Base item-click handling runs first, then BadCommentDetailActivity opens with the
        // comment id and an isDeleted flag that is true only when status equals delete; a null
        // status throws NullPointerException here.
        super.onItemClick(badComment);
        Intent go2detail = new Intent(getActivity(), BadCommentDetailActivity.class);
        go2detail.putExtra("isDeleted", badComment.status.equals("delete"));
        go2detail.putExtra("commentId", badComment.id);
        startActivity(go2detail);
    }

    @Override
    public void onItemClick(Object itemData) {
        // Casts the row item to BadComment; another type throws ClassCastException.
        openDetail((BadComment) itemData);
    }

    public void showContactOptions(BadComment badComment) {
        // Base contact handling runs before the dialog is shown.
        super.onItemContact(badComment);
        showContactDialog(badComment.phoneNum, badComment.userEmchatId, badComment.userName,
                badComment.avatarUrl, badComment.id, badComment.returnStatus);
    }

    private void showContactDialog(String phoneNum, final String emchatId, final String userName,
                                   final String userAvatar, final String commentId, final String returnStatus) {

        // The dialog reports the chosen option by type number: 1 asks for call permission with
        // request code 1, 2 starts a chat with the commenter, and 3 and 4 both send the same
        // status update; any other type does nothing.
        ContactDialog.create(getActivity(), phoneNum, emchatId, commentId, returnStatus, new ContactDialog.OnChoiceListener() {
                    @Override
                    public void onChoice(ContactChoice choice) {
                        switch (choice.getType()) {
                            case 1://电话联系
                                // The call itself happens later in callServicePhone, through the
                                // @PermissionGrant(1) method that matches this request code.
                                MPermissions.requestPermissions(VisitedBadCommentFragment.this, 1, Manifest.permission.CALL_PHONE);
                                break;
                            case 2://在线联系
                                ChatHelper.startChat(emchatId, userName, userAvatar);
                                break;
                            case 3:
                                updateCommentStatus(commentId, returnStatus);
                                break;
                            case 4:
                                updateCommentStatus(commentId, returnStatus);
                                break;
                        }
                    }
                }).show();
    }

    private void updateCommentStatus(String id, String returnStatus) {
        // Maps the current return status to the new status: N gives finish, Y gives valid, and
        // anything else, including the literal delete passed by deleteComment, gives delete. A
        // null returnStatus throws NullPointerException at the first equals. The request goes out
        // as dispatch code 114.
        Map<String, String> map = new HashMap<>();
        map.put("commentId", id);
        if (returnStatus.equals("N")) {
            map.put("status", "finish");
        } else if (returnStatus.equals("Y")) {
            map.put("status", "valid");
        } else {
            map.put("status", "delete");
        }
        MsgDispatcher.dispatch(114, map);
    }

    @PermissionGrant(1)
    public void callServicePhone() {
        // Dials the service number from resources rather than the commenter's phoneNum; an empty
        // value shows a toast instead of calling.
        servicePhone = ResourceUtils.getString(R.string.service_phone);
        if (Utils.isNotEmpty(servicePhone)) {
            callPhone(servicePhone);
        } else {
            Utils.showToast(getActivity(), ResourceUtils.getString(R.string.phone_is_null));
        }
    }

    @PermissionDenied(1)
    public void onCallPermissionDenied() {
        // Shown when the CALL_PHONE request with code 1 is refused.
        Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    public void callPhone(String tel) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + tel));
        // Permission is checked again before ACTION_CALL; without it the method returns silently
        // with no message.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onItemDelete(Object itemData) {
        deleteComment((BadComment) itemData);
    }

    public void deleteComment(BadComment comment) {
        // Base delete handling runs first; passing delete as the return status makes
        // updateCommentStatus request status delete.
        super.onItemDelete(comment);
        updateCommentStatus(comment.id, "delete");
    }


    @Override
    public void onItemContact(Object itemData) {
        // Casts the row item to BadComment before showing the contact options; another type throws
        // ClassCastException.
        showContactOptions((BadComment) itemData);
    }

}
