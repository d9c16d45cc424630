/*
 * Main screen: on create it subscribes to club, tab-permission, new-order-count and chat-unread
 * messages, then requests the first three from the server and shows the main-page tab. Tab clicks
 * swap MainPageFragment and MainFragment in the content view. Results set the title, the tab
 * visibility and two badges; all subscriptions end in onDestroy.
 */
package com.garvono.manager.window;

import android.app.*;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvono.manager.*;
import com.garvono.manager.beans.*;
import com.garvono.manager.msg.*;
import com.garvono.manager.service.response.*;

import java.util.HashMap;

import rx.Subscription;

public class MainActivity extends Activity {
    private Subscription[] subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both tabs go through onTabClick, which picks the fragment by the clicked view's id.
        findViewById(R.id.tab_main_page).setOnClickListener(MainActivityClickListener.create(this));
        findViewById(R.id.tab_main).setOnClickListener(MainActivityClickListener.create(this));
        MsgBus bus = MsgBus.getInstance();
        // The subscriptions come before the requests because the bus keeps no earlier messages.
        subscriptions = new Subscription[]{
                bus.toObservable(ClubResult.class).subscribe(MainActivityClubCallback.create(this)),
                bus.toObservable(ClubAuthConfigResult.class).subscribe(MainActivityClubAuthCallback.create(this)),
                bus.toObservable(NewOrderCountResult.class).subscribe(MainActivityOrderCountCallback.create(this)),
                bus.toObservable(EmchatMsgResult.class).subscribe(MainActivityEmchatCallback.create(this))};
        // Ids 101, 102 and 103 map to club, club/auth and order/new, each sent with an empty body.
        for (int msgId = 101; msgId <= 103; msgId++) {
            MsgDispatcher.dispatch(msgId, new HashMap<String, String>());
        }
        showTab(new MainPageFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgBus.getInstance().unsubscribe(subscriptions);
    }

    private void showTab(Fragment fragment) {
        // replace removes the tab that was shown, so only one tab fragment is present, and the old
        // fragment's onDestroyView releases its bus subscriptions.
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    static void onTabClick(MainActivity activity, View view) {
        // Any id other than tab_main, tab_main_page included, selects MainPageFragment.
        activity.showTab(view.getId() == R.id.tab_main ? new MainFragment() : new MainPageFragment());
    }

    static void onClub(MainActivity activity, ClubResult result) {
        if (result.statusCode == 200) {
            // respData is read only when the status is 200.
            activity.setTitle(result.respData.name);
            // The club info is handed to MainActivityClubInfoRunnable on a separate thread.
            new Thread(MainActivityClubInfoRunnable.create(result.respData)).start();
        }
    }

    /**
     * Stored in the "club" preferences file under the keys "id" and "name"; apply writes to disk
     * asynchronously.
     */
    static void saveClub(ClubInfo club) {
        ManagerApplication.getContext().getSharedPreferences("club", MODE_PRIVATE).edit()
                .putString("id", club.id).putString("name", club.name).apply();
    }

    static void onClubAuthConfig(MainActivity activity, ClubAuthConfigResult result) {
        if (result.statusCode == 200) {
            // These are exact list matches: e.g. ["main"] shows tab_main and hides tab_main_page,
            // because "main" does not equal "main_page". On failure both tabs keep their layout
            // visibility.
            activity.findViewById(R.id.tab_main_page).setVisibility(result.respData.contains("main_page") ? View.VISIBLE : View.GONE);
            activity.findViewById(R.id.tab_main).setVisibility(result.respData.contains("main") ? View.VISIBLE : View.GONE);
        }
    }

    static void onNewOrderCount(MainActivity activity, NewOrderCountResult result) {
        // On failure the badge keeps its previous text.
        if (result.statusCode == 200) {
            ((TextView) activity.findViewById(R.id.order_badge)).setText(String.valueOf(result.respData));
        }
    }

    /**
     * There is no status check, because this message comes from the chat listener and not from the
     * server.
     */
    static void onEmchatMsg(MainActivity activity, EmchatMsgResult result) {
        ((TextView) activity.findViewById(R.id.chat_badge)).setText(String.valueOf(result.unreadCount));
    }
}
