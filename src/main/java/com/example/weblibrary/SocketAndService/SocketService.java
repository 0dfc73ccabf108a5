package com.example.weblibrary.SocketAndService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import x.y.x.c.j;
import x.y.x.c.k;
import x.y.x.d.h;

/**
 * Long-running service; from Android 8.0 on it runs in the foreground under a low-importance
 * notification.
 */
public class SocketService extends Service {


    public ExecutorService executor;

    @Override
    public void onCreate() {
        h.q("SocketService onCreate");
        // Built here because the system always calls onCreate before onStartCommand, which submits
        // work to this pool.
        executor = Executors.newCachedThreadPool();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager != null) {
                    NotificationChannel serviceChannel = manager.getNotificationChannel("service");
                    // Created only when missing, so edits to its name or importance here never
                    // reach devices that already have it.
                    if (serviceChannel == null) {
                        NotificationChannel messageChannel =
                                new NotificationChannel("service", "服务通知", NotificationManager.IMPORTANCE_LOW);
                        manager.createNotificationChannel(messageChannel);
                    }
                }
            }
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentTitle("服务正在运行");//设置通知标题
            builder.setContentText("连接中...");//设置通知内容

            builder.setSmallIcon(getResources().getIdentifier("logo", "mipmap", getPackageName()));//设置通知图标
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must match the id of the channel created above, or the foreground notification
                // is rejected on Android 8.0 and later.
                builder.setChannelId("service");
            }
            Notification notification = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                notification = builder.build();
            } else {
                notification = builder.getNotification();
            }
            // The id must stay non-zero; startForeground does not accept 0.
            startForeground(1, notification);//启动前台服务
            h.q("SocketService startForeground");
            executor.execute(new k(this));

        }
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        h.q("SocketService onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        h.q("SocketService onStartCommand");
        // Every start request queues one more j task.
        executor.execute(new j(this));
        return super.onStartCommand(intent, flags, startId);
    }
}
