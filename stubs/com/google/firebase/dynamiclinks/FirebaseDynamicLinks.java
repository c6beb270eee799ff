// Stand-in for the link service's client (the service is shut down and needs Play services): it
// starts a link's parameters and reads the deep link from an opened URL's "link" parameter.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {

    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public u8.a_2 createDynamicLink() {
        return new u8.a_2();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        String link = data == null || data.isOpaque() ? null : data.getQueryParameter("link");
        // A URL without a link parameter fails the task here, whereas the real client succeeds
        // with null data; nothing is resolved over the network.
        if (link == null) {
            return Tasks.forException(new IllegalArgumentException("No dynamic link in " + data));
        }
        return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link)));
    }
}
