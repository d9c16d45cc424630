/*
 * Stand-in for the Emchat chat SDK and its service, which can't be had here: a conversation screen
 * showing who you chat with ("userName") that clears the unread messages of that user ("userId"),
 * the unread count with its listener, and receive(from) for a message arriving.
 */
package emchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ChatActivity extends Activity {
    public interface UnreadListener {
        void onUnreadChanged(int unreadCount);
    }

    private static final Map<String, Integer> unread = new HashMap<>();
    private static UnreadListener listener;

    public static synchronized void setUnreadListener(UnreadListener unreadListener) {
        listener = unreadListener;
    }

    public static synchronized void receive(String from) {
        unread.merge(from, 1, Integer::sum);
        notifyUnread();
    }

    private static synchronized void read(String user) {
        unread.remove(user);
        notifyUnread();
    }

    private static void notifyUnread() {
        listener.onUnreadChanged(unread.values().stream().mapToInt(Integer::intValue).sum());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("userName"));
        setContentView(title);
        read(getIntent().getStringExtra("userId"));
    }
}
