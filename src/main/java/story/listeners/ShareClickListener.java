/*
 * Shares the current story as a link. The handler fills a dynamic-link builder's bundles with the
 * domain prefix, a story link made from the story id, and the app package name. It then uses any
 * ready-made "dynamicLink" entry, or else builds a long URI from the prefix and query parameters.
 * The result is sent in a plain-text share chooser along with the story title and author.
 */
package story.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import v8.h_2;

public final class ShareClickListener implements View.OnClickListener {

    public final Story_Detail_Fragment fragment;

    public ShareClickListener(Story_Detail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        u8.a_2 parameters = FirebaseDynamicLinks.getInstance().createDynamicLink();
        String DOMAIN = "https://stories.example";
        // Both patterns take only lowercase letters and digits before a fixed link-service suffix;
        // the domain used here matches neither, so only domainUriPrefix is stored.
        boolean matches = DOMAIN.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$");
        Bundle builderParams = parameters.a;
        // Short domains of the link service are also stored without the scheme
        if (matches || DOMAIN.matches("(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$")) {
            builderParams.putString("domain", DOMAIN.replace("https://", ""));
        }
        builderParams.putString("domainUriPrefix", DOMAIN);

        // For story id 7 the link is the domain followed by "/storyid=7".
        Uri link = Uri.parse(DOMAIN + "/storyid=" + fragment.story.id);
        Bundle linkParams = parameters.b;
        linkParams.putParcelable("link", link);

        Bundle apn = new Bundle();
        FirebaseApp app = FirebaseApp.getInstance();
        // The app's package name goes under "apn" so the link can name the Android app that should
        // open it.
        apn.putString("apn", app.getApplicationContext().getPackageName());
        linkParams.putAll(apn);

        h_2.e(builderParams);
        h_2.e(builderParams);
        // A "dynamicLink" entry, when present, is used as the link itself and skips building one
        // from parts.
        Uri dynamicLinkUri = (Uri) builderParams.getParcelable("dynamicLink");
        if (dynamicLinkUri == null) {
            Uri.Builder builder = new Uri.Builder();
            String domainUriPrefix = builderParams.getString("domainUriPrefix");
            // Throws if the prefix is null or empty; here it was set just above from DOMAIN.
            Preconditions.checkNotEmpty(domainUriPrefix);

            Uri prefixUri = Uri.parse(domainUriPrefix);
            builder.scheme(prefixUri.getScheme());
            builder.authority(prefixUri.getAuthority());
            builder.path(prefixUri.getPath());
            Bundle bundle = builderParams.getBundle("parameters");
            if (bundle != null) {
                // Entries whose value is null are skipped, and all others are turned into query
                // text with toString.
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value != null) {
                        builder.appendQueryParameter(key, value.toString());
                    }
                }
            }
            dynamicLinkUri = builder.build();
        }
        String shareLink = dynamicLinkUri.toString();

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String message = fragment.story.title + " by " + fragment.story.author + ". Check out this Story on Panchatantra App.  " + shareLink;
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");
        // The chooser lets the user pick the target app rather than sending straight to a default
        // handler.
        Intent shareIntent = Intent.createChooser(intent, "Share Story");
        fragment.requireActivity().startActivity(shareIntent);
    }
}
