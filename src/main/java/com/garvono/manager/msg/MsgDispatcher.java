/*
 * Turns numbered requests into HTTP calls and puts their parsed replies on the bus. dispatch maps
 * the id to a path and a result class, sends on a fresh thread, then posts the result from the
 * main thread; screens subscribe by result class before they dispatch. Replies to separate
 * dispatches arrive in whatever order their threads finish, and a failed call still posts an
 * instance of the requested class carrying an error message.
 */
package com.garvono.manager.msg;

import android.os.*;

import com.garvono.manager.R;
import com.garvono.manager.beans.*;
import com.garvono.manager.common.ResourceUtils;
import com.garvono.manager.service.response.*;
import com.google.gson.Gson;

import java.io.*;
import java.net.*;
import java.util.Map;

public class MsgDispatcher {
    /** Path and result class of each message id, from 100 on. */
    private static final Object[][] REQUESTS = {
        {"login", LoginResult.class}, {"club", ClubResult.class}, {"club/auth", ClubAuthConfigResult.class},
        {"order/new", NewOrderCountResult.class}, {"data/coupon", CouponDataResult.class},
        {"data/order", OrderDataResult.class}, {"data/registry", RegistryDataResult.class},
        {"data/tech", TechRankDataResult.class}, {"data/visit", VisitDataResult.class},
        {"data/wifi", WifiDataResult.class}, {"qr", QrResult.class}, {"code", OrderOrCouponResult.class},
        {"coupon/check", CheckCouponResult.class}, {"order/manage", OrderManageResult.class},
        {"badcomment/status", ChangeStatusResult.class}, {"coupon/verify", VerificationSaveResult.class},
        {"badcomment/list", BadCommentListResult.class}, {"badcomment/list", BadCommentProcessedListResult.class},
        {"badcomment/detail", BadCommentDetailResult.class}};

    /**
     * msgId must lie from 100 to 118, the size of the table; e.g. 118 - 100 = 18 selects
     * badcomment/detail with BadCommentDetailResult, while 119 throws before any thread starts.
     */
    public static void dispatch(int msgId, final Map<String, String> params) {
        final Object[] request = REQUESTS[msgId - 100];
        // The path is appended directly to the server_url resource, so that resource must supply
        // any separator.
        final String url = ResourceUtils.getString(R.string.server_url) + request[0];
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The unchecked cast holds because every class in the table extends BaseResult.
                final BaseResult result = send(url, params, (Class<? extends BaseResult>) request[1]);
                // Posting from the main looper keeps every bus delivery of a server reply on the
                // main thread, where subscribers change views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MsgBus.getInstance().post(result);
                    }
                });
            }
        }).start();
    }

    private static BaseResult send(String url, Map<String, String> params, Class<? extends BaseResult> type) {
        try {
            StringBuilder body = new StringBuilder();
            // Builds a form body: keys go in raw, values are UTF-8 URL-encoded, and each pair ends
            // in '&'; e.g. {page=1, status=valid} gives "page=1&status=valid&" in the map's
            // iteration order, and an empty map sends an empty body.
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), "UTF-8")).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Writing output turns the request into a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes("UTF-8"));
            // The HTTP status is never read; statusCode comes only from the JSON body, and a
            // response whose status makes getInputStream throw goes to the catch below.
            try (Reader in = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                return new Gson().fromJson(in, type);
            }
        } catch (Exception e) {
            // Any exception, whether bad URL, I/O or malformed JSON, yields an empty instance of
            // the requested class built from "{}", so statusCode stays 0 and subscribers checking
            // for 200 take their failure path with the network_error text.
            BaseResult failed = new Gson().fromJson("{}", type);
            failed.msg = ResourceUtils.getString(R.string.network_error);
            return failed;
        }
    }
}
