// Stand-in for the customer-chat SDK (com.example.weblibrary): its chat screen, built in code. It
// shows the title and the service's welcome text; no messages are exchanged.
package com.example.weblibrary.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.weblibrary.CallBack.ChatActivityCallback;
import com.example.weblibrary.Manager.ChatConfigManager;
import com.example.weblibrary.Manager.VP53Manager;

import java.lang.ref.WeakReference;

/**
 * Opened by VP53Manager.startChatActivity with {@link #start}; its look comes from
 * VP53Manager's ChatConfigManager. When it finishes, the callback given at the start is told.
 */
public class ChatActivity extends AppCompatActivity {

    private static final String EXTRA_TITLE = "title";

    private static ChatActivityCallback callback;
    private static WeakReference<ChatActivity> open;

    public static void start(Activity from, String title, ChatActivityCallback callback) {
        ChatActivity.callback = callback;
        from.startActivity(new Intent(from, ChatActivity.class).putExtra(EXTRA_TITLE, title));
    }

    /** Closes the chat screen if one is open. */
    public static void finishOpen() {
        ChatActivity activity = open == null ? null : open.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open = new WeakReference<>(this);
        ChatConfigManager config = VP53Manager.getInstance().getChatConfigManager();
        if (config.getStatusBarColor() != null) {
            getWindow().setStatusBarColor(config.getStatusBarColor());
        }
        int pad = dp(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xFF000000);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        title.setBackgroundColor(config.getTitleBackgroundColor());
        title.setElevation(dp(config.getTitleElevationHeight()));
        if (!config.isToolbarVisible()) {
            title.setVisibility(TextView.GONE);
        }
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout messages = new LinearLayout(this);
        messages.setOrientation(LinearLayout.VERTICAL);
        messages.setPadding(pad, pad, pad, pad);
        String welcome = config.getWelcomeText();
        if (welcome != null && !welcome.isEmpty()) {
            TextView bubble = new TextView(this);
            bubble.setText(welcome);
            bubble.setTextColor(config.getLeftChatTextColor());
            bubble.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFEEEEEE);
            background.setCornerRadius(dp((float) config.getLeftChatBubbleRadius()));
            bubble.setBackground(background);
            messages.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(messages);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (open != null && open.get() == this) {
            open = null;
        }
        if (isFinishing() && callback != null) {
            ChatActivityCallback finished = callback;
            callback = null;
            finished.onChatActivityFinished();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
