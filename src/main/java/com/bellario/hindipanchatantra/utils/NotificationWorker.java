/*
 * Runs as background work that posts one random story part as a notification. Unless the
 * daily-notification setting is off, it reads the bundled "panchatantra" JSON, picks a part at
 * random across all stories, and builds a notification titled with that part. The notification's
 * tap intent carries the part id as "randomStoryID" to MainActivity. Turning the setting off still
 * reports success, and only a failed asset read reports failure.
 */
package com.bellario.hindipanchatantra.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.MainActivity;
import com.jayway.jsonpath.JsonPath;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

import convert.Converter;

import model.Story;

/**
 * The daily work "ALARM": posts one story part from the bundled asset as a notification whose tap
 * opens it in MainActivity ("randomStoryID"). Posts nothing while the setting is off.
 */
public class NotificationWorker extends Worker {

    public static final String CHANNEL_ID = "daily_story";

    public NotificationWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // The setting defaults to true, so notifications are posted until the user turns them off.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("daily_notification_hin_pref", true)) {
            return Result.success();
        }
        String json;
        try (InputStream is = context.getAssets().open("panchatantra")) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Failure here means no notification is posted for this run.
            return Result.failure();
        }
        // Flattens the parts of every story into one list, so each part has an equal chance.
        List parts = JsonPath.parse(json).read("$.stories[*].parts[*]");
        // nextInt(size) gives an index from 0 to size-1; with 30 parts, any index from 0 to 29 can
        // be chosen.
        Story story = (Story) new Converter().convert(parts.get(new Random().nextInt(parts.size())));

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O); older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // makes MainActivity start fresh so that it reads the extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("randomStoryID", String.valueOf(story.id));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its extra
        // with the newest id; FLAG_IMMUTABLE is required from API 31.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed id 1 means each new notification replaces the previous one instead of adding
        // another.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(story.title)
                .setContentText(context.getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
        return Result.success();
    }
}
