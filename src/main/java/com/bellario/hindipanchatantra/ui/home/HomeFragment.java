/*
 * Inflates the home screen, checks that the chip group, five chips, scroll layout and story list
 * all exist, and then reads a JSON asset into one string held in a field. loadStories queries that
 * string with JsonPath for the parts of one entry in the stories array and gives the resulting
 * list to a new StoryAdapter on the RecyclerView. Both the startup call and the chip listener go
 * through loadStories, so the asset must be read and the binding built before either runs. Each
 * resume also puts the app name back into the main activity's shared toolbar title.
 */
package com.bellario.hindipanchatantra.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import adapters.StoryAdapter;

import databinding.FragmentHomeBinding;

import model.Story;

import com.jayway.jsonpath.JsonPath;

/**
 * Fragment for the home list; its fields are filled in onCreateView and replaced on each
 * loadStories call.
 */
public class HomeFragment extends Fragment {

    /**
     * Set only once every required view has been found; loadStories reads binding.storyRv, so it
     * cannot run before this is built.
     */
    public FragmentHomeBinding binding;
    public RelativeLayout rootLayout;
    /**
     * Whole asset text, or null if reading it failed; each loadStories call parses it again from
     * this string.
     */
    public String storiesJson;
    /**
     * Replaced on every loadStories call by the parts list of the selected stories entry.
     */
    public List<Story> stories = new ArrayList<>();

    public static final int initialStoryIndex = 0; // Index of the stories entry loaded on startup

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names that view.
        int i = R.id.chip_group;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(root, R.id.chip_group);
        if (chipGroup != null) {
            RelativeLayout rootView = (RelativeLayout) root;
            i = R.id.kaarak_chip;
            // The five chips are only checked for presence; later they are reached through the
            // chip group.
            if (((Chip) ViewBindings.findChildViewById(root, R.id.kaarak_chip)) != null) {
                i = R.id.kako_chip;
                if (((Chip) ViewBindings.findChildViewById(root, R.id.kako_chip)) != null) {
                    i = R.id.labadh_chip;
                    if (((Chip) ViewBindings.findChildViewById(root, R.id.labadh_chip)) != null) {
                        i = R.id.mitra_chip;
                        if (((Chip) ViewBindings.findChildViewById(root, R.id.mitra_chip)) != null) {
                            i = R.id.samapti_chip;
                            if (((Chip) ViewBindings.findChildViewById(root, R.id.samapti_chip)) != null) {
                                i = R.id.scrollView;
                                if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.scrollView)) != null) {
                                    i = R.id.story_Rv;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.story_Rv);
                                    if (recyclerView != null) {
                                        // The binding keeps only the root, the chip group and the
                                        // story list.
                                        binding = new FragmentHomeBinding(rootView, chipGroup, recyclerView);
                                        this.rootLayout = rootView;
                                        requireActivity().getSupportFragmentManager();

                                        // Load the stories from the assets folder
                                        Context mContext = requireActivity();
                                        String jsonFile = "panchatantra";
                                        String json = null;
                                        try {
                                            // The asset has no file extension, and its full
                                            // contents are decoded as UTF-8 below.
                                            InputStream is = mContext.getAssets().open(jsonFile);
                                            int size = is.available();
                                            byte[] buffer = new byte[size];
                                            is.read(buffer);
                                            is.close();
                                            json = new String(buffer, StandardCharsets.UTF_8);
                                        } catch (IOException ex) {
                                            // On failure the error is only printed, json stays
                                            // null, and that null is what storiesJson and every
                                            // later loadStories call receive.
                                            ex.printStackTrace();
                                        }

                                        storiesJson = json;

                                        // Set up the ChipGroup change listener
                                        binding.chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
                                            // checkedId becomes the chip's position inside the
                                            // group; for example, the third chip gives "2" and the
                                            // query $.stories[2].parts[*].
                                            @Override
                                            public void onCheckedChanged(ChipGroup group, int checkedId) {
                                                // The chips stand in book order, so a chip's place is its book's index
                                                loadStories(String.valueOf(group.indexOfChild(group.findViewById(checkedId))));
                                            }
                                        });

                                        // Load the initial story
                                        loadStories(String.valueOf(initialStoryIndex));

                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null; i still holds that view's id, so a missing
        // story_Rv, for example, is named in the message.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * category is inserted into the path text as an array index, so "0" selects the parts of the
     * first stories entry; callers must pass a valid index as a string.
     */
    public final void loadStories(String category) {

        // The [*] wildcard makes read return a list, and the raw cast to List means element types
        // are not checked here.
        stories = (List) JsonPath.parse(storiesJson).read("$.stories[" + category + "].parts[*]");

        StoryAdapter adapter = new StoryAdapter(requireActivity(), stories);
        // A fresh adapter on each call makes the list show only the newly chosen book.
        binding.storyRv.setAdapter(adapter);
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        // Lifecycle steps are logged at error level under the tag HOME_FRAG.
        Log.e("HOME_FRAG", "onDetach");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every onResume() sets the shared app-bar title back to the app name.
        TextView titleTv = MainActivity.binding.appBarMain.toolbarTitle;
        titleTv.setText(getResources().getText(R.string.app_name));
        Log.e("HOME_FRAG", "RESUME");

    }

    @Override
    public final void onPause() {
        super.onPause();
        Log.e("HOME_FRAG", "onPause");
    }


}
