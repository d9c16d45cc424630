/*
 * Main-page tab: shows the same figures as MainFragment through its helpers, plus the first page
 * of valid bad comments, and offers code verification and links to the two all-comments screens.
 * Replies arrive as bus messages subscribed in onCreateView and released in onDestroyView; a
 * status change reloads the comment list, and a successful verification requests the figures
 * again.
 */
package com.garvono.manager.window;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.garvono.manager.R;
import com.garvono.manager.beans.*;
import com.garvono.manager.common.Utils;
import com.garvono.manager.msg.*;
import com.garvono.manager.service.response.*;

import java.util.*;

import rx.Subscription;

public class MainPageFragment extends Fragment {
    private Subscription[] subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_page, container, false);
        // A single listener from MainPageFragmentClickListener serves all three buttons, and
        // handleClick separates them by id.
        View.OnClickListener clickListener = MainPageFragmentClickListener.create(this);
        rootView.findViewById(R.id.verify).setOnClickListener(clickListener);
        rootView.findViewById(R.id.all_bad).setOnClickListener(clickListener);
        rootView.findViewById(R.id.all_tech).setOnClickListener(clickListener);
        MsgBus bus = MsgBus.getInstance();
        // Subscribing before the requests below ensures their replies have a receiver.
        subscriptions = new Subscription[]{
                bus.toObservable(CouponDataResult.class).subscribe(MainPageFragmentCouponCallback.create(this)),
                bus.toObservable(OrderDataResult.class).subscribe(MainPageFragmentOrderCallback.create(this)),
                bus.toObservable(RegistryDataResult.class).subscribe(MainPageFragmentRegistryCallback.create(this)),
                bus.toObservable(TechRankDataResult.class).subscribe(MainPageFragmentTechRankCallback.create(this)),
                bus.toObservable(VisitDataResult.class).subscribe(MainPageFragmentVisitCallback.create(this)),
                bus.toObservable(WifiDataResult.class).subscribe(MainPageFragmentWifiCallback.create(this)),
                bus.toObservable(QrResult.class).subscribe(MainPageFragmentQrCallback.create(this)),
                bus.toObservable(BadCommentListResult.class).subscribe(MainPageFragmentBadCommentCallback.create(this)),
                bus.toObservable(ChangeStatusResult.class).subscribe(MainPageFragmentChangeStatusCallback.create(this)),
                bus.toObservable(VerificationSaveResult.class).subscribe(MainPageFragmentVerificationCallback.create(this))};
        // Shares the figure requests, ids 104 to 110, with MainFragment.
        MainFragment.requestFigures();
        loadBadComments();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MsgBus.getInstance().unsubscribe(subscriptions);
    }

    /**
     * Message 116 on badcomment/list asks for the first page of 20 comments with status "valid";
     * only this page is ever loaded here.
     */
    private void loadBadComments() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("pageSize", "20");
        params.put("status", "valid");
        MsgDispatcher.dispatch(116, params);
    }

    void handleClick(View view) {
        // Ids that are not listed do nothing.
        switch (view.getId()) {
            case R.id.verify:
                // 115 maps to coupon/verify; the code field's text goes under "code".
                MsgDispatcher.dispatch(115, MainFragment.codeParams(this, "code"));
                break;
            case R.id.all_bad:
                startActivity(new Intent(getActivity(), AllBadCommentActivity.class));
                break;
            case R.id.all_tech:
                startActivity(new Intent(getActivity(), AllTechBadCommentActivity.class));
                break;
        }
    }

    static void onCouponData(MainPageFragment fragment, CouponDataResult result) {
        MainFragment.showFigure(fragment, R.id.coupon, result, result.respData);
    }

    static void onOrderData(MainPageFragment fragment, OrderDataResult result) {
        MainFragment.showFigure(fragment, R.id.order, result, result.respData);
    }

    static void onRegistryData(MainPageFragment fragment, RegistryDataResult result) {
        MainFragment.showFigure(fragment, R.id.registry, result, result.respData);
    }

    static void onTechRankData(MainPageFragment fragment, TechRankDataResult result) {
        MainFragment.showFigure(fragment, R.id.tech_rank, result, result.respData);
    }

    static void onVisitData(MainPageFragment fragment, VisitDataResult result) {
        MainFragment.showFigure(fragment, R.id.visit, result, result.respData);
    }

    static void onWifiData(MainPageFragment fragment, WifiDataResult result) {
        MainFragment.showFigure(fragment, R.id.wifi, result, result.respData);
    }

    static void onQr(MainPageFragment fragment, QrResult result) {
        MainFragment.showFigure(fragment, R.id.qr, result, result.respData);
    }

    static void onBadComments(MainPageFragment fragment, BadCommentListResult result) {
        // Each reply replaces the adapter with a new one over the new list, so rows show each
        // BadComment's toString; on failure the old list stays.
        if (result.statusCode == 200) {
            ((ListView) fragment.getView().findViewById(R.id.bad_comments)).setAdapter(new ArrayAdapter<BadComment>(
                    fragment.getActivity(), android.R.layout.simple_list_item_1, result.respData));
        }
    }

    /**
     * Any successful status change on the bus reloads the first page, whichever screen sent it.
     */
    static void onStatusChange(MainPageFragment fragment, ChangeStatusResult result) {
        if (result.statusCode == 200) {
            fragment.loadBadComments();
        }
    }

    static void onVerification(MainPageFragment fragment, VerificationSaveResult result) {
        // The toast shows for both outcomes; on success all seven figures are requested again.
        Utils.showToast(fragment.getActivity(), result.msg);
        if (result.statusCode == 200) {
            MainFragment.requestFigures();
        }
    }
}
