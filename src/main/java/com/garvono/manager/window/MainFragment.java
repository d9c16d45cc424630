/*
 * Figures tab: onCreateView subscribes to the seven figure replies and to the code-handling
 * replies, then requests the figures, and swipe-to-refresh requests them again. Tapping check
 * sends the code field's text as message 111; the reply routes it either to a coupon check through
 * 112 or to order acceptance through 113, and a successful order action requests the figures
 * again. showFigure, codeParams and requestFigures are shared with MainPageFragment, and the
 * subscriptions end in onDestroyView.
 */
package com.garvono.manager.window;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.*;
import android.widget.TextView;

import com.garvono.manager.R;
import com.garvono.manager.beans.*;
import com.garvono.manager.common.Utils;
import com.garvono.manager.msg.*;
import com.garvono.manager.service.response.*;

import java.util.*;

import rx.Subscription;

public class MainFragment extends Fragment {
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    private Subscription[] subscriptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh);
        // Refreshing goes through the listener from MainFragmentRefreshListener.
        refreshLayout.setOnRefreshListener(MainFragmentRefreshListener.create(this));
        rootView.findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 111 maps to the code path; the code field's text goes under "code".
                MsgDispatcher.dispatch(111, codeParams(MainFragment.this, "code"));
            }
        });
        MsgBus bus = MsgBus.getInstance();
        // One subscription per reply type; MainPageFragment subscribes to the same figure types,
        // and MainActivity shows only one of the two at a time.
        subscriptions = new Subscription[]{
                bus.toObservable(CouponDataResult.class).subscribe(MainFragmentCouponCallback.create(this)),
                bus.toObservable(OrderDataResult.class).subscribe(MainFragmentOrderDataCallback.create(this)),
                bus.toObservable(RegistryDataResult.class).subscribe(MainFragmentRegistryCallback.create(this)),
                bus.toObservable(TechRankDataResult.class).subscribe(MainFragmentTechRankCallback.create(this)),
                bus.toObservable(VisitDataResult.class).subscribe(MainFragmentVisitCallback.create(this)),
                bus.toObservable(WifiDataResult.class).subscribe(MainFragmentWifiCallback.create(this)),
                bus.toObservable(QrResult.class).subscribe(MainFragmentQrCallback.create(this)),
                bus.toObservable(OrderOrCouponResult.class).subscribe(MainFragmentOrderCouponCallback.create(this)),
                bus.toObservable(CheckCouponResult.class).subscribe(MainFragmentCheckCouponCallback.create(this)),
                bus.toObservable(OrderManageResult.class).subscribe(MainFragmentOrderManageCallback.create(this))};
        // Figure replies arrive later through the main looper, after this method has returned its
        // view.
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MsgBus.getInstance().unsubscribe(subscriptions);
    }

    void refreshData() {
        requestFigures();
        // The spinner stops right after the requests go out, not when the replies arrive, because
        // dispatch returns at once.
        refreshLayout.setRefreshing(false);
    }

    static void requestFigures() {
        // Ids 104 to 110 map to data/coupon, data/order, data/registry, data/tech, data/visit,
        // data/wifi and qr, each sent with an empty body on its own thread.
        for (int msgId = 104; msgId <= 110; msgId++) {
            MsgDispatcher.dispatch(msgId, new HashMap<String, String>());
        }
    }

    /** Shows a figure after its label, the view's hint. */
    static void showFigure(Fragment fragment, int viewId, BaseResult result, Object value) {
        // Reads through getView, so the fragment's view must exist when a reply arrives.
        TextView view = fragment.getView().findViewById(viewId);
        if (result.statusCode == 200) {
            // E.g. hint "Orders" and value 12 give "Orders 12"; the whole text is replaced, so
            // later replies swap the number instead of appending.
            view.setText(view.getHint() + " " + value);
        } else {
            // On failure the previous text stays and the message is toasted.
            Utils.showToast(fragment.getActivity(), result.msg);
        }
    }

    static Map<String, String> codeParams(Fragment fragment, String name) {
        Map<String, String> params = new HashMap<>();
        // E.g. name "orderId" with "A17" typed gives {orderId=A17}.
        params.put(name, ((TextView) fragment.getView().findViewById(R.id.code)).getText().toString());
        return params;
    }

    static void onCouponData(MainFragment fragment, CouponDataResult result) {
        showFigure(fragment, R.id.coupon, result, result.respData);
    }

    static void onOrderData(MainFragment fragment, OrderDataResult result) {
        showFigure(fragment, R.id.order, result, result.respData);
    }

    static void onRegistryData(MainFragment fragment, RegistryDataResult result) {
        showFigure(fragment, R.id.registry, result, result.respData);
    }

    static void onTechRankData(MainFragment fragment, TechRankDataResult result) {
        // The list shows as its toString, e.g. "[a, b]".
        showFigure(fragment, R.id.tech_rank, result, result.respData);
    }

    static void onVisitData(MainFragment fragment, VisitDataResult result) {
        showFigure(fragment, R.id.visit, result, result.respData);
    }

    static void onWifiData(MainFragment fragment, WifiDataResult result) {
        showFigure(fragment, R.id.wifi, result, result.respData);
    }

    static void onQr(MainFragment fragment, QrResult result) {
        showFigure(fragment, R.id.qr, result, result.respData);
    }

    static void onOrderOrCoupon(MainFragment fragment, OrderOrCouponResult result) {
        if (result.statusCode != 200) {
            Utils.showToast(fragment.getActivity(), result.msg);
        } else if ("coupon".equals(result.respData)) {
            MsgDispatcher.dispatch(112, codeParams(fragment, "code"));
        } else {
            Map<String, String> params = codeParams(fragment, "orderId");
            // The typed code is sent as the order id, with status "accept".
            params.put("status", "accept");
            MsgDispatcher.dispatch(113, params);
        }
    }

    static void onCheckCoupon(MainFragment fragment, CheckCouponResult result) {
        if (result.statusCode == 200) {
            ((TextView) fragment.rootView.findViewById(R.id.coupon_name)).setText(result.respData);
        } else {
            Utils.showToast(fragment.getActivity(), result.msg);
        }
    }

    static void onOrderManage(MainFragment fragment, OrderManageResult result) {
        // The toast shows for success and failure alike; only success refreshes the figures.
        Utils.showToast(fragment.getActivity(), result.msg);
        if (result.statusCode == 200) {
            fragment.refreshData();
        }
    }
}
