/*
 * Runs the app's single screen: it scales fonts from a saved preference, reads the stories asset
 * into one JSON string, places Home in the fragment container and stacks story, favourites or
 * settings fragments above it. StoryId is the state shared across methods: an intent extra, a
 * saved state or onResume sets it, showStoryDetail looks the story up by it in storiesJson, and
 * once it is non-null onResume stops reopening the last story. onCreate also counts launches for a
 * rating prompt, starts ad loading, schedules a daily notification job and wires the drawer, whose
 * items swap fragments through the fragment manager.
 */
package com.bellario.hindipanchatantra.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import callbacks.AdsInitListener;
import callbacks.DynamicLinkListener;
import callbacks.InterstitialLoadCallback;

import convert.Converter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.databinding.ActivityMainBinding;
import com.bellario.hindipanchatantra.ui.fav.Fav_Fragment;
import com.bellario.hindipanchatantra.ui.home.HomeFragment;
import com.bellario.hindipanchatantra.ui.settings.Settings_Fragment;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;
import com.bellario.hindipanchatantra.utils.MainApplication;
import com.bellario.hindipanchatantra.utils.NotificationWorker;
import com.jayway.jsonpath.JsonPath;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import listeners.DynamicLinkFailureListener;

import model.Story;

public class MainActivity extends AppCompatActivity {
    public AppBarConfiguration appBarConfiguration;
    /**
     * Static, so each onCreate overwrites it with the binding of the newest activity instance.
     */
    public static ActivityMainBinding binding;

    public ActionBarDrawerToggle drawerToggle;
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;
    public InterstitialAd mInterstitialAd;
    /**
     * Holds the id of the story to show; it stays null when no story was requested, and it is
     * saved and restored across recreation.
     */
    public String StoryId;
    public Intent mintent;
    public WorkManager workManager;
    public SharedPreferences prefs;

    @Override
    public final boolean onSupportNavigateUp() {
        // Delegates Up to NavigationUI with the drawer-aware configuration built in onCreate, and
        // falls back to the default behaviour when the controller does not handle it.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    /**
     * Raw text of the stories asset, filled in onCreate; it stays null if reading fails, and
     * showStoryDetail parses it on every call.
     */
    public String storiesJson;

    @Override
    public final void attachBaseContext(Context newBase) {
        Context cxt = newBase;
        Configuration oldConfig=newBase.getResources().getConfiguration();
        DisplayMetrics metrics=newBase.getResources().getDisplayMetrics();

        // Read from newBase because this activity's own context is not attached yet at this point.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);

        String sizePref = prefs.getString("setting_title_font_size", "Medium");

        // Maps the preference to a font scale: "Small" gives 0.8, "Large" gives 1.5, and "Medium"
        // or any other value keeps 1.0.
        float scale = 1.0f;

        if (sizePref.equals("Small")) {
            scale = 0.8f;
        } else if (sizePref.equals("Large")) {
            scale = 1.5f;
        }

        oldConfig.fontScale = scale;

        // Every resource and layout this activity loads then resolves text sizes with the chosen
        // fontScale.
        cxt = cxt.createConfigurationContext(oldConfig);

        super.attachBaseContext(cxt);
    }

    @Override
    public final void onBackPressed() {
        // Back first undoes fragment transactions one at a time, so a story opened over Fav
        // returns to Fav; only with an empty back stack does the default behaviour leave the
        // activity.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0){
            super.onBackPressed();
        }
        else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setContentView(view);
        mintent = getIntent();
        // Set up the "App Rater"
        SharedPreferences prefs = getSharedPreferences("apprater", 0);
        // The counting stops for good once "Never" stores dontshowagain.
        if (!prefs.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Remember the date of the first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Show the rating dialog after more than three launches
            if (launch_count > 3) {
                editor.putLong("launch_count", 0);
                LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.this);
                View promptView = layoutInflater.inflate(R.layout.item_rate_us_dialog, null);


                Button rateus =  promptView.findViewById(R.id.rateus);
                Button remindlater =  promptView.findViewById(R.id.remindlater);
                Button never =  promptView.findViewById(R.id.never);

                AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AppCompatAlertdia);
                dialog.setView(promptView);
                final AlertDialog rateDialog = dialog.create();
                rateDialog.show();
                // With cancelling off, only the buttons close the dialog; Rate opens the store but
                // leaves the dialog open.
                rateDialog.setCancelable(false);

                TextView rateText =  promptView.findViewById(R.id.text);
                // The Hindi prompt is built around the app's name from resources.
                String hi_text = "अगर आपको " +getString(R.string.app_name)+ " एप्प अच्छा लग रहा हो तो कृपया रेट करें | आपके समर्थन और सहयोग के लिए धन्यवाद |";
                rateText.setText(hi_text);


                rateus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String appName = getApplicationContext().getPackageName();
                        try {
                            // Tries the store app's market URI first; if starting it throws, for
                            // example when no app handles that scheme, it opens the store's web
                            // page instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appName)));
                        }
                    }
                });
                remindlater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rateDialog.dismiss();
                    }
                });
                never.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same editor was already committed below, so this second commit
                        // writes only the flag when the button is pressed.
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                        rateDialog.dismiss();
                    }
                });

            }
            // Persists the new launch count and first-launch date whether or not the dialog
            // appeared.
            editor.commit();
        }

        Toolbar toolbar = binding.appBarMain.toolbar;
        setSupportActionBar(toolbar);

        // Must be set before showStoryDetail runs later in this method, which begins its
        // transaction on this field.
        fragmentManager = getSupportFragmentManager();
        workManager = WorkManager.getInstance(getApplicationContext());
        this.prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // ads
        MobileAds.initialize(MainActivity.this, new AdsInitListener());

        // Create the AdRequest
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();


        // Load the InterstitialAd

        InterstitialAd.load(this, getString(R.string.testInterestitialID) , adRequest, new InterstitialLoadCallback(this));


        // read json from file
        String json = null;
        try {
            InputStream is = getAssets().open("panchatantra");

            // Sizes the buffer from available(), and a single read fills it; the bytes are then
            // decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        storiesJson = json;


        // A recreated activity gets its screens and back stack back from the fragment manager, so
        // the link's story, Home and the intent's story are placed only at the first creation.
        if (savedInstanceState == null) {
            // The activity-scoped listener overloads tie both callbacks to this activity's
            // lifecycle.
            FirebaseDynamicLinks
                    .getInstance()
                    .getDynamicLink(getIntent())
                    .addOnSuccessListener(MainActivity.this, new DynamicLinkListener(this))
                    .addOnFailureListener(MainActivity.this, new DynamicLinkFailureListener());

            Fragment fragment = new HomeFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Home is committed before any story transaction, so a story opened at launch sits
            // above Home and Back returns to it.
            transaction.replace(R.id.nav_host_fragment, fragment, "fragment");
            transaction.commit();
        }


        if (Intent.ACTION_VIEW.equals(mintent.getAction())) {
            Uri data = getIntent().getData();

        } else if(mintent!=null) {
            // A missing extra becomes the text "null" through String.valueOf, which the test below
            // treats as no id.
            StoryId = String.valueOf(mintent.getStringExtra("randomStoryID"));
        }
        if(StoryId!=null && StoryId!="null"){
            if (savedInstanceState == null) {
                showStoryDetail();
            }
        }
        else {
            // After a recreation, the saved id keeps onResume from opening the last story again.
            StoryId = savedInstanceState == null ? null : savedInstanceState.getString("StoryId");
        }

        if(this.prefs.getBoolean("daily_notification_hin_pref", true)){
            PeriodicWorkRequest.Builder myWorkBuilder =
                    new PeriodicWorkRequest.Builder(NotificationWorker.class, 1, TimeUnit.DAYS);
            // With the one-day period and a 24-hour initial delay, the first notification comes a
            // day after scheduling; KEEP leaves an already queued "ALARM" job untouched, so later
            // launches do not restart that delay.
            myWorkBuilder.setInitialDelay(24, TimeUnit.HOURS);
            PeriodicWorkRequest myWork = myWorkBuilder.addTag("ALARM").build();
            //DAILY WORK
            workManager.enqueueUniquePeriodicWork("ALARM", ExistingPeriodicWorkPolicy.KEEP, myWork);
        }

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Posted so it runs after onCreate returns, and therefore after syncState below has set
        // the toggle's own icon, which this custom icon then replaces.
        binding.appBarMain.toolbar.post(new Runnable() {
            @Override
            public void run()
            {
                Resources res = getResources();

                Drawable drawable = ResourcesCompat.getDrawable(res,
                        R.drawable.ham,
                        null);
                binding.appBarMain.toolbar.setNavigationIcon(drawable);
            }
        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        final NavigationView navigationView = findViewById(R.id.nav_view);

        // Destinations in this set count as top level, so the toolbar offers the drawer instead of
        // an Up arrow on them.
        Set<Integer> topLevelDestinationIds = new HashSet<>();


        topLevelDestinationIds.add(R.id.nav_fav);
        topLevelDestinationIds.add(R.id.nav_settings);
        topLevelDestinationIds.add(R.id.nav_home);

        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinationIds)
                .setOpenableLayout(drawer)
                .build();

        drawerToggle = new ActionBarDrawerToggle(this, drawer, binding.appBarMain.toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);

        // Draws the toggle's indicator to match the drawer's current open or closed state.
        drawerToggle.syncState();



        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        switch (id) {
                            case R.id.nav_home:

                                // Pops every entry, so Home shows even when a story sits
                                // above Fav.
                                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                                drawer.closeDrawers();
                                break;
                            case R.id.nav_fav:
                                fragmentManager = getSupportFragmentManager();
                                // Each selection adds a new named back-stack entry, so choosing
                                // Fav twice needs two Back presses to get past it.
                                fragmentTransaction = fragmentManager.beginTransaction(); // new fragment transaction
                                Fragment fragment = new Fav_Fragment();
                                fragmentTransaction.replace(R.id.nav_host_fragment, fragment, "fav_fragment");

                                fragmentTransaction.addToBackStack("fav_fragment");
                                fragmentTransaction.commit();
                                drawer.closeDrawers();
                                break;
                            case R.id.nav_settings:
                                fragmentManager = getSupportFragmentManager();
                                fragmentTransaction = fragmentManager.beginTransaction(); // new fragment transaction
                                Fragment settingsFragment = new Settings_Fragment();
                                fragmentTransaction.replace(R.id.nav_host_fragment, settingsFragment, "Settings_Fragment");

                                fragmentTransaction.addToBackStack("Settings_Fragment");
                                fragmentTransaction.commit();
                                drawer.closeDrawers();
                                break;

                        }
                        // Returning true marks the tapped item as selected in the drawer.
                        return true;
                    }});
    }

    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when no id came from the intent.
        outState.putString("StoryId", StoryId);
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Restores only when no story was requested or already shown, the user has enabled the
        // option and the application-wide flag allows it.
        if (StoryId == null && prefs.getBoolean("last_story_pos_pref", false) && MainApplication.restoreLastStory) {

                String story_position = Integer.toString(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("story_position", 0));
                // The default 0 means no position was saved, so nothing opens; a stored 12, for
                // example, becomes StoryId "12".
                if(Integer.parseInt(story_position)>0){
                    StoryId = story_position;

                    // StoryId is now non-null, so later onResume calls skip this block.
                    showStoryDetail();
                }
            }
    }

    public final void showStoryDetail() {


        // The filter matches the part whose whole id is StoryId, so "5" does not match "15", and
        // get(0) throws when nothing matches.
        Story story = (Story) new Converter().convert(((List) JsonPath.parse(storiesJson)
                .read("$.stories[*].parts[?(@.id =~ /" + StoryId + "/i)]")).get(0));

        Fragment fragment = new Story_Detail_Fragment();

        //sending Object to Fragment using Parcelable
        Bundle bundle = new Bundle();
        // Story_Detail_Fragment receives the story as a Parcelable under the key "Storyvalue".
        bundle.putParcelable("Storyvalue",story);
        fragment.setArguments(bundle);

        fragmentTransaction = fragmentManager.beginTransaction(); // new fragment transaction

        fragmentTransaction.replace(R.id.nav_host_fragment, fragment, "story_detail_fragment");
        // Added to the back stack, so Back closes the story and shows whatever the container held
        // before.
        fragmentTransaction.addToBackStack("story_detail_fragment");
        fragmentTransaction.commit();
    }



}
