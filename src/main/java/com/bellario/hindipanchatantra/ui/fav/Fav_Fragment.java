/*
 * Builds the favourites screen from the "favorite" preferences file and the bundled "panchatantra"
 * JSON asset. Every key whose value is Boolean true is treated as a part id. The first part in the
 * asset that matches that id is converted to a Story and collected. If any parts were found they
 * are handed to a StoryAdapter; otherwise the no-favourites text is shown. All of this runs in
 * onCreateView, so the list is rebuilt every time the view is created.
 */
package com.bellario.hindipanchatantra.ui.fav;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bellario.hindipanchatantra.R;
import com.jayway.jsonpath.Criteria;
import com.jayway.jsonpath.JsonPath;
import com.jayway.jsonpath.internal.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adapters.StoryAdapter;

import convert.Converter;

import databinding.FavStoriesFragmentBinding;

import model.Story;

public class Fav_Fragment extends Fragment {
    public FavStoriesFragmentBinding binding;
    public SharedPreferences prefs;
    public RelativeLayout rootLayout;
    public Map<String, ?> favoriteMap;
    public String storiesJson;
    public final ArrayList favoriteStories = new ArrayList<>();
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View rootView = inflater.inflate(R.layout.fav_stories_fragment, container, false);
        // id always names the view being looked up, so the exception below names whichever
        // required view is missing; if no_Fav_txt is found but story_Rv is not, it names story_Rv.
        int id = R.id.no_Fav_txt;
        TextView no_Fav_txt = (TextView) ViewBindings.findChildViewById(rootView, R.id.no_Fav_txt);
        if (no_Fav_txt != null) {
            id = R.id.story_Rv;
            RecyclerView story_Rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.story_Rv);
            if (story_Rv != null) {
                this.binding = new FavStoriesFragmentBinding((RelativeLayout) rootView, no_Fav_txt, story_Rv);
                this.rootLayout = (RelativeLayout) rootView;
                SharedPreferences prefs = requireActivity().getSharedPreferences("favorite", 0);
                this.prefs = prefs;
                prefs.edit();
                requireActivity().getSupportFragmentManager();
            } else {
                String resourceName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        } else {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }



        // Keys are part ids as strings, for example "1", and values are Booleans that the story
        // page sets.
        favoriteMap = prefs.getAll();
        Log.e("CHECK", favoriteMap.toString());
        Context context = requireActivity();
        String json;
        try {
            // The whole asset is read into one buffer sized by available(), then decoded as UTF-8.
            InputStream stream = context.getAssets().open("panchatantra");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            json = null;
        }
        this.storiesJson = json;

        favoriteStories.clear(); // To avoid duplicates on re-creation
         // Collect the story parts whose ids are marked as favorite
         for (Map.Entry<String, ?> entry : favoriteMap.entrySet()) {
            // Keys set to false, such as a part that was marked and then unmarked, and keys with
            // non-Boolean values are skipped.
            if (entry.getValue().equals(true)) {

                Criteria filter = Criteria.where("").eq(entry.getKey());

                // Builds a filter over every part of every story that tests the part's id against
                // the key as a case-insensitive regular expression.
                String expression = Utils.concat("$.stories[*].parts[?(@.id =~ /", entry.getKey(), "/i)]");

                List matchingParts = JsonPath.parse(storiesJson).read(expression);

                // An id that no part has any longer is skipped.
                if (!matchingParts.isEmpty()) {
                    // Only the first matching part is kept, so each marked key adds at most one
                    // row.
                    Story favoriteStory = (Story) new Converter().convert(matchingParts.get(0));
                    favoriteStories.add(favoriteStory);
                }

            }
        }

         // With no favourites, no adapter is set on the list, which then stays without an adapter.
         if (favoriteStories.isEmpty()){
             ((TextView) binding.noFavTxt).setVisibility(View.VISIBLE);
         }else {
             ((TextView) binding.noFavTxt).setVisibility(View.GONE);
             // Built from the fresh list, so a new view shows the preferences as they are now.
             StoryAdapter adapter = new StoryAdapter(requireActivity(), favoriteStories);
             ((RecyclerView) binding.storyRv).setAdapter(adapter);
         }

        return rootLayout;
    }
    @Override
    public final void onDetach() {
        super.onDetach();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }
}
