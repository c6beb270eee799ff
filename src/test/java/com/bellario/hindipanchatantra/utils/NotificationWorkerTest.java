/*
 * Runs the daily notification worker through WorkManager and checks both what it posts and where
 * the post leads. Launching the app must have queued the unique work, a run must post one
 * notification whose tap intent opens the story it names, and with the notification setting off
 * the run must still succeed but post nothing. runWorker returns only after the work has finished,
 * so the notification manager is read after the run.
 */
package com.bellario.hindipanchatantra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.bellario.hindipanchatantra.ui.AppTest;
import com.bellario.hindipanchatantra.ui.MainActivity;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationWorkerTest extends AppTest {

    /** Runs the worker through the app's own WorkManager, as the daily work does. */
    static List<Notification> runWorker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(NotificationWorker.class);
        // get waits only until the request is queued, not until the worker has run.
        workManager.enqueue(request).getResult().get();
        // Polls at most 200 times, 20 ms apart, about 4 seconds in all, running the main looper
        // each round so that anything posted there can proceed; the loop ends early once the state
        // is finished.
        for (int i = 0; i < 200 && !workManager.getWorkInfoById(request.getId()).get().getState().isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A run that timed out still running, failed or was cancelled fails the test here rather
        // than returning an empty list.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.getId()).get().getState());
        // Every notification posted so far is returned, not only those from this run.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void theDailyWorkIsScheduledAndItsNotificationOpensTheStory() throws Exception {
        MainActivity home = launch();
        // Launching must have queued the unique work named ALARM; get(0) throws if nothing was
        // scheduled.
        List<WorkInfo> daily = WorkManager.getInstance(home).getWorkInfosForUniqueWork("ALARM").get();
        assertEquals(WorkInfo.State.ENQUEUED, daily.get(0).getState());

        List<Notification> posted = runWorker();
        assertEquals(1, posted.size());
        // The content intent is unwrapped to the intent it would fire; the story id travels in it
        // as a string extra.
        Intent intent = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        String id = intent.getStringExtra("randomStoryID");
        MainActivity activity = launch(intent);
        Story_Detail_Fragment page = (Story_Detail_Fragment) shown(activity);
        // The page must show the very story the notification named, matched both by id and by the
        // notification title.
        assertEquals(id, String.valueOf(page.story.id));
        assertEquals(posted.get(0).extras.getString(Notification.EXTRA_TITLE), page.story.title);
    }

    @Test
    public void withTheSettingOffNothingIsPosted() throws Exception {
        // The setting is turned off in the stored preferences; runWorker still requires a
        // successful run.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("daily_notification_hin_pref", false).commit();
        assertTrue(runWorker().isEmpty());
    }
}
