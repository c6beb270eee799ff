/*
 * Shows a single story. onCreateView checks that each required view exists, builds the binding,
 * reads the Story from the fragment arguments and fills in the title, text and image. It connects
 * the back, favourite, share and full-screen image clicks to helper listeners, and it loads a
 * banner ad and an interstitial ad. Favourites are kept in a separate "favorite" preferences file
 * keyed by story id. The scroll offset is read from the default preferences under
 * "scroll_teachings" plus the id, and the ScrollView also has a ScrollSaveListener built with this
 * fragment. The support action bar is hidden in onResume and shown again in onStop.
 */
package com.bellario.hindipanchatantra.ui.story_detail;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.bellario.hindipanchatantra.R;

import databinding.FragmentStoryDetailBinding;

import story.listeners.FavoriteClickListener;
import story.listeners.FullScreenImageClickListener;
import story.listeners.InterstitialAdCallback;
import story.listeners.ScrollSaveListener;
import story.listeners.ShareClickListener;

import model.Story;

/**
 * Fragment for the story detail page; helper listeners receive this instance and use its public
 * fields.
 */
public class Story_Detail_Fragment extends Fragment {

    public InterstitialAd interstitialAd;
    public FragmentStoryDetailBinding binding;
    /**
     * Read from the "Storyvalue" argument; its id forms the image name, the favourite key, the
     * last-story value and the scroll key.
     */
    public Story story;

    public RelativeLayout rootLayout;
    /**
     * Default shared preferences, the same store the settings screen writes its switches to; set
     * in onCreateView and read again in onResume.
     */
    public SharedPreferences preferences;
    public ScrollView scrollView;
    /**
     * The story id as text, used as the suffix of the per-story scroll key.
     */
    public String storyKey;

    public int scrollPosition = 0;
    /**
     * Created in onCreateView and removed from the window's observer in onDestroyView.
     */
    public ScrollSaveListener scrollSaveListener;

    /**
     * Set to the activity's support fragment manager in onCreateView.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction fragmentTransaction;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String preferenceKey = "dark_mode_pref";
        Context context = requireActivity();
        boolean isDarkMode = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(preferenceKey, false);

        View root = inflater.inflate(R.layout.fragment_story_detail, container, false);
        // i always holds the id currently being looked up, so the exception after the nested
        // checks names the first view that is missing.
        int i = R.id.adView;
        AdView adView = (AdView) ViewBindings.findChildViewById(root, R.id.adView);
        if (adView != null) {
            i = R.id.backBtn;
            ImageView backBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.backBtn);
            if (backBtn != null) {
                i = R.id.fav_txt;
                TextView favTxt = (TextView) ViewBindings.findChildViewById(root, R.id.fav_txt);
                if (favTxt != null) {
                    i = R.id.favoritebtn;
                    ToggleButton favBtn = (ToggleButton) ViewBindings.findChildViewById(root, R.id.favoritebtn);
                    if (favBtn != null) {
                        i = R.id.header_title;
                        RelativeLayout headerTitle = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.header_title);
                        if (headerTitle != null) {
                            i = R.id.image;
                            CardView image = (CardView) ViewBindings.findChildViewById(root, R.id.image);
                            if (image != null) {
                                i = R.id.nestedScrollView;
                                ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(root, R.id.nestedScrollView);
                                if (scroll != null) {
                                    i = R.id.option_layout;
                                    RelativeLayout optionLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.option_layout);
                                    if (optionLayout != null) {
                                        // The root is cast to RelativeLayout only after the first
                                        // eight lookups succeed, and that cast would fail if the
                                        // layout root had another type.
                                        RelativeLayout rootView = (RelativeLayout) root;
                                        i = R.id.share_layout;
                                        LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.share_layout);
                                        if (shareLayout != null) {
                                            i = R.id.sharebtn;
                                            ImageView shareBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.sharebtn);
                                            if (shareBtn != null) {
                                                i = R.id.sharetxt;
                                                TextView shareTxt = (TextView) ViewBindings.findChildViewById(root, R.id.sharetxt);
                                                if (shareTxt != null) {
                                                    i = R.id.story_image_iv;
                                                    ImageView storyImage = (ImageView) ViewBindings.findChildViewById(root, R.id.story_image_iv);
                                                    if (storyImage != null) {
                                                        i = R.id.title;
                                                        TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                                                        if (title != null) {
                                                            i = R.id.txt_read;
                                                            TextView txtRead = (TextView) ViewBindings.findChildViewById(root, R.id.txt_read);
                                                            if (txtRead != null) {
                                                                i = R.id.written_by;
                                                                TextView writtenBy = (TextView) ViewBindings.findChildViewById(root, R.id.written_by);
                                                                if (writtenBy != null) {
                                                                    // The binding receives the root and nine of the
                                                                    // views found above.
                                                                    binding = new FragmentStoryDetailBinding(rootView, adView, backBtn, favBtn, headerTitle, image, shareLayout, storyImage, title, txtRead);
                                                                    rootLayout = rootView;
                                                                    preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity());
                                                                    binding.backBtn.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // Hands the tap to the activity's back handling, so
                                                                            // it behaves like the system back key.
                                                                            requireActivity().onBackPressed();
                                                                        }
                                                                    });


                                                                    // banner ad
                                                                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                                                                    // A request with no extra options, built from a
                                                                    // fresh builder; the banner loads it into adView.
                                                                    AdRequest adRequest = new AdRequest(adRequestBuilder);
                                                                    binding.adView.loadAd(adRequest);

                                                                    fragmentManager = requireActivity().getSupportFragmentManager();
                                                                    Bundle bundle = getArguments();
                                                                    // The arguments must contain "Storyvalue". story.id
                                                                    // is read a few lines below, so a missing entry
                                                                    // fails there with a NullPointerException.
                                                                    // The favourites file travels with the story from here on.
                                                                    story = bundle.getParcelable("Storyvalue");
                                                                    story.favorites = requireActivity().getSharedPreferences("favorite", 0);
                                                                    AdRequest.Builder builder = new AdRequest.Builder();
                                                                    AdRequest adRequest1 = new AdRequest(builder);
                                                                    // The interstitial uses the ad unit id from the
                                                                    // testInterestitialID string resource, and its
                                                                    // result goes to InterstitialAdCallback, which is
                                                                    // given this fragment.
                                                                    InterstitialAd.load(requireActivity(), getString(R.string.testInterestitialID), adRequest1, new InterstitialAdCallback(this));

                                                                    // scroll view position which user read last story teaching
                                                                    scrollView = rootLayout.findViewById(R.id.nestedScrollView);
                                                                    // The view starts scrolled to the bottom. onResume() then
                                                                    // scrolls to the saved offset for this story.
                                                                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                                                                    scrollView.setSmoothScrollingEnabled(false);

                                                                    // storyKey has to be set before the scroll listener
                                                                    // is attached and before onResume() runs, since both build
                                                                    // keys from it. For example, story 7 uses
                                                                    // "scroll_teachings7".
                                                                    storyKey = String.valueOf(story.id);
                                                                    // The listener joins the window's observer when the view is
                                                                    // attached, and onDestroyView() takes it off again.
                                                                    scrollSaveListener = new ScrollSaveListener(this);
                                                                    // Registered on the ScrollView's current tree
                                                                    // observer, so scroll changes reach the listener
                                                                    // while the view is shown.
                                                                    scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollSaveListener);

                                                                    // With the "last_story_pos_pref" switch from the
                                                                    // settings screen turned on, each view creation
                                                                    // stores this story's id under "story_position";
                                                                    // apply() writes in the background.
                                                                    if (preferences.getBoolean("last_story_pos_pref", false)) {

                                                                        SharedPreferences.Editor editor = preferences.edit();
                                                                        editor.putInt("story_position", story.id);
                                                                        editor.apply();
                                                                    }

                                                                    // The image card enters with anim_left and the
                                                                    // header with anim_right, and both start while the
                                                                    // view is still being built.
                                                                    Animation middleToLeftAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_left);
                                                                    binding.image.startAnimation(middleToLeftAnim);
                                                                    Animation middleToRightAnim = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_right);
                                                                    binding.headerTitle.startAnimation(middleToRightAnim);

                                                                    // The same text as storyKey; in the favourites file,
                                                                    // story 12, for example, has key "12", which is true
                                                                    // when it is a favourite and absent or false
                                                                    // otherwise.
                                                                    String key = String.valueOf(story.id);

                                                                    // The checked state and the heart drawable are set
                                                                    // together so that they match; after this,
                                                                    // FavoriteClickListener handles any change.
                                                                    if (story.favorites.getBoolean(key, false)) {
                                                                        binding.favoritebtn.setChecked(true);
                                                                        binding.favoritebtn.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_favorite_24));

                                                                    } else {
                                                                        binding.favoritebtn.setChecked(false);
                                                                        binding.favoritebtn.setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.ic_baseline_favorite_border_24));
                                                                    }

                                                                    binding.favoritebtn.setOnClickListener(new FavoriteClickListener(this));

                                                                    // Story images are drawables named "a" plus the id,
                                                                    // so story 12 uses a12; getIdentifier returns 0 when
                                                                    // no drawable has that name.
                                                                    String imageName = "a" + story.id;
                                                                    int imageResourceId = requireActivity().getResources().getIdentifier(imageName, "drawable", requireActivity().getPackageName());
                                                                    FragmentActivity activity = requireActivity();
                                                                    if (activity == null) {
                                                                        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                                                                    }
                                                                    Glide.with(activity).load(imageResourceId).into(binding.storyImageIv);

                                                                    // The full-screen listener receives the same
                                                                    // resource name that was used to find the image.
                                                                    binding.storyImageIv.setOnClickListener(new FullScreenImageClickListener(this, imageName));

                                                                    // Story text and title are stored as HTML, and
                                                                    // Html.fromHtml turns their tags into styled text.
                                                                    binding.txtRead.setText(Html.fromHtml(story.text));
                                                                    binding.title.setText(Html.fromHtml(story.title));
                                                                    binding.shareLayout.setOnClickListener(new ShareClickListener(this));
                                                                    return rootLayout;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i is the id of the first view not found, and its resource name goes into the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onResume() {

        super.onResume();
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Requires an activity with a support action bar; the bar stays hidden until onStop shows
        // it again.
        activity.getSupportActionBar().hide();
        // Offset saved for this story, or 0 when none exists; for story 3, for example, the key is
        // "scroll_teachings3".
        int scrollY = preferences.getInt("scroll_teachings" + storyKey, 0);
        // Posting makes the scroll run on the UI thread after the work already queued, such as
        // pending layout, so the saved offset is applied once the content is in place.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, scrollY);
            }
        });
    }

    @Override
    public final void onPause() {

        super.onPause();
    }

    @Override
    public final void onStop() {

        super.onStop();
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // Shows again the bar that onResume hid, so when the fragment is paused but not stopped
        // the bar stays hidden.
        activity.getSupportActionBar().show();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The detached view has an observer of its own now, so the window's is asked.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollSaveListener);
    }


}
