/*
 * Drives the manager app's screens under Robolectric against the in-memory club server, which is
 * started on its fixed port before each test and stopped after it. Each test opens activities
 * through open, which records their controllers for teardown and points screen at the newest one.
 * Tests then act on views and wait with await, which alternates between running the main looper
 * and short sleeps so answers to background requests can arrive. Expected figures come from the
 * server's seed data, so changing that data means changing these assertions.
 */
package com.garvono.manager.window;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.*;
import clubserver.ClubServer;
import com.garvono.manager.R;
import com.garvono.manager.msg.MsgDispatcher;
import com.sun.net.httpserver.HttpServer;
import emchat.ChatActivity;
import java.util.*;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * A new server per test means coupons used, orders accepted and comment statuses changed in
     * one test never carry into the next.
     */
    private HttpServer server;
    /**
     * Every controller made by open, kept so stopAll can destroy those activities before the
     * server goes down.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Activity screen;
    /**
     * Set by a test before row is used, since row reads this list's adapter.
     */
    private ListView list;

    @Before
    public void startServer() throws Exception {
        server = ClubServer.start(ClubServer.DEFAULT_PORT);
    }

    @After
    public void stopAll() {
        // Drains for about 300 ms, 30 rounds of looper work each followed by a 10 ms park, before
        // destroying screens.
        for (int i = 0; i < 30; i++) {
            idle(); // late answers land in this test, not the next
        }
        screens.forEach(ActivityController::destroy);
        server.stop(0);
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views and
        // first requests exist on return.
        screens.add(Robolectric.buildActivity(type, intent).setup());
        return screen = screens.get(screens.size() - 1).get();
    }

    private Intent started() {
        // Pops the next recorded start intent, so calls must follow the order the screens were
        // launched in; gives null when none is queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void idle() {
        // Parking after the looper runs gives background threads talking to the server time to
        // post their answers for the next round.
        shadowOf(Looper.getMainLooper()).idle();
        LockSupport.parkNanos(10_000_000);
    }

    private static void await(BooleanSupplier done) {
        // At most 500 rounds, roughly five seconds of parking; the final assert turns a timeout
        // into a failure rather than a hang.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void awaitText(int viewId, String text) {
        await(() -> text.equals(((TextView) screen.findViewById(viewId)).getText().toString()));
    }

    private void click(int button, String code) {
        ((TextView) screen.findViewById(R.id.code)).setText(code);
        // The code field is filled first so the button acts on that code; an empty string is
        // passed when only pressing tabs.
        screen.findViewById(button).performClick();
        idle();
    }

    private View row(int position) {
        // Builds a fresh row view from the adapter instead of reading a visible child, so it works
        // whether or not the ListView has laid that row out.
        return list.getAdapter().getView(position, null, list);
    }

    private void choose(int option) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, 0);
    }

    @Test
    public void logsInWithTheRightPairOnly() {
        open(LoginActivity.class, new Intent());
        ((TextView) screen.findViewById(R.id.username)).setText("manager");
        // Only the user name is set here, so the server's check fails and the wrong-pair toast
        // must appear.
        screen.findViewById(R.id.login).performClick();
        awaitToast("Wrong user name or password");
        ((TextView) screen.findViewById(R.id.password)).setText("123456");
        screen.findViewById(R.id.login).performClick();
        await(screen::isFinishing);
        // With manager/123456, the pair the server accepts, the login screen finishes and starts
        // MainActivity.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void mainFragmentShowsFiguresRefreshesOnSwipeAndChecksCodes() {
        open(MainActivity.class, new Intent());
        click(R.id.tab_main, "");
        click(R.id.check, "C100");
        awaitText(R.id.coupon_name, "Spa voucher");
        click(R.id.check, "1001");
        // Order 1001 is seeded as submit, so checking it accepts it; accepted orders go from 2
        // (1002 and 1003) to 3.
        awaitToast("Order 1001: accept");
        awaitText(R.id.order, "Orders accepted: 3");
        click(R.id.check, "X9");
        awaitToast("Unknown order or coupon: X9");
        int[] figures = {R.id.coupon, R.id.order, R.id.registry, R.id.tech_rank, R.id.visit, R.id.wifi, R.id.qr};
        for (int figure : figures) {
            ((TextView) screen.findViewById(figure)).setText("");
        }
        // The listener is called through the private field because setRefreshing(true) does not
        // notify it; the figures were blanked first, so each one becoming non-empty proves it was
        // reloaded.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(screen.findViewById(R.id.swipe_refresh), "mListener").onRefresh();
        for (int figure : figures) {
            await(() -> ((TextView) screen.findViewById(figure)).length() > 0);
        }
    }

    @Test
    public void mainScreenShowsTheClubBadgesTabsAndMainPageActions() {
        open(MainActivity.class, new Intent());
        await(() -> screen.getTitle().equals("Garvono Spa Club")
                && screen.getSharedPreferences("club", Activity.MODE_PRIVATE).getString("name", "").equals("Garvono Spa Club"));
        // Orders 1001 and 1004 are seeded as submit, giving the new-order count of 2.
        awaitText(R.id.order_badge, "2");
        ChatActivity.receive("guest7");
        awaitText(R.id.chat_badge, "1");
        // Opening the chat for guest7 marks that guest's messages read in the chat stub, so the
        // badge drops back to 0.
        Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("userId", "guest7")).setup();
        awaitText(R.id.chat_badge, "0");
        click(R.id.tab_main, "");
        click(R.id.tab_main_page, "");
        click(R.id.verify, "C200");
        awaitToast("Coupon verified");
        awaitText(R.id.coupon, "Coupons used: 1");
        click(R.id.verify, "C200");
        awaitToast("No unused coupon: C200");
        ListView openComments = screen.findViewById(R.id.bad_comments);
        // Comments 1 to 3 are the ones seeded with status valid.
        await(() -> openComments.getCount() == 3);
        // Pushes a message with code 114 as if it came from the server; the list is then expected
        // to lose comment 2.
        MsgDispatcher.dispatch(114, Map.of("commentId", "2", "status", "finish"));
        await(() -> openComments.getCount() == 2);
        Activity main = screen;
        for (Class<? extends Activity> type : List.of(AllBadCommentActivity.class, AllTechBadCommentActivity.class)) {
            main.findViewById(type == AllBadCommentActivity.class ? R.id.all_bad : R.id.all_tech).performClick();
            Activity all = open(type, started());
            all.findViewById(R.id.back).performClick();
            assertTrue(all.isFinishing());
        }
    }

    @Test
    public void processedListOpensDetailsPagesContactsAndChangesStatus() {
        open(AllBadCommentActivity.class, new Intent());
        VisitedBadCommentFragment fragment = (VisitedBadCommentFragment) screen.getFragmentManager().findFragmentById(R.id.container);
        list = screen.findViewById(R.id.list);
        // 22 comments (ids 4 to 25) are seeded as finish; the first load is expected to show 21
        // rows.
        await(() -> list.getCount() == 21);
        // Detaching and reattaching rebuilds the fragment's view, so list is looked up again and
        // must fill back to 21 rows.
        screen.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        screen.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        list = screen.findViewById(R.id.list);
        await(() -> list.getCount() == 21);
        list.performItemClick(null, 0, 0);
        open(BadCommentDetailActivity.class, started());
        awaitText(R.id.comment, "Guest 4: Complaint 4");
        open(BadCommentDetailActivity.class, new Intent().putExtra("isDeleted", true));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deleted).getVisibility());
        // Clicking the last row is expected to load more, growing the list to 23 rows.
        row(20).performClick();
        await(() -> list.getCount() == 23);
        String[] callPhone = {"android.permission.CALL_PHONE"};
        for (int answer : new int[]{-1, 0}) { // the system denies, then grants
            row(0).findViewById(R.id.contact).performClick();
            choose(0);
            // Permission is granted in the shadow before each result; the answers -1 and 0 are
            // PackageManager's denied and granted codes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(callPhone);
            fragment.onRequestPermissionsResult(1, callPhone, new int[]{answer});
        }
        awaitToast("获取权限失败");
        // The granted answer starts a dial intent, which comes out after the denied one has left
        // its toast.
        assertEquals("tel:4008001234", started().getDataString());
        row(0).findViewById(R.id.contact).performClick();
        choose(1);
        assertEquals("guest4", started().getStringExtra("userId"));
        row(0).findViewById(R.id.contact).performClick();
        choose(2); // returnStatus Y: "mark not visited" sends valid
        awaitToast("Status changed");
        // Comment 4 leaves the finished list once its status changes, so Guest 5 moves to the top.
        await(() -> list.getItemAtPosition(0).toString().startsWith("Guest 5:"));
        row(0).findViewById(R.id.delete).performClick();
        await(() -> list.getItemAtPosition(0).toString().startsWith("Guest 6:"));
        server.stop(0);
        // With the server stopped, a refresh must fail and show the unreachable toast.
        fragment.onRefresh();
        awaitToast("Cannot reach the server");
    }
}
