/* Stand-in for the Emchat chat SDK and its service, which can't be had here. */
package emchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.*;

public class ChatActivity extends Activity {
    public interface UnreadListener {
        void onUnreadChanged(int unreadCount);
    }

    private static final List<String> unread = new ArrayList<>();
    private static UnreadListener listener;

    public static synchronized void setUnreadListener(UnreadListener unreadListener) {
        listener = unreadListener;
    }

    public static synchronized void receive(String from) {
        unread.add(from);
        listener.onUnreadChanged(unread.size());
    }

    private static synchronized void read(String user) {
        unread.removeAll(Collections.singleton(user));
        listener.onUnreadChanged(unread.size());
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
