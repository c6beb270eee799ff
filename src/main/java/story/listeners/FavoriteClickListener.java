/*
 * Handles clicks on the story detail favorite button, which has already toggled its checked state.
 * The handler sets the filled or outline heart icon to match that state. It also flips the story's
 * saved favorite flag, which is kept in the story's favorites preferences under the story id as a
 * string.
 */
package story.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

public final class FavoriteClickListener implements View.OnClickListener {

    public final Story_Detail_Fragment fragment;

    public FavoriteClickListener(Story_Detail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.binding.favoritebtn.isChecked()) {
            fragment.binding.favoritebtn.setChecked(true);
            fragment.binding.favoritebtn.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_baseline_favorite_24));
            // The saved flag is inverted, not set from the button, with false as the default when
            // absent, so the first click on story 7 stores "7" as true; the flag tracks the button
            // only while both start out in agreement.
            fragment.story.favorites.edit().putBoolean(String.valueOf(fragment.story.id), !fragment.story.favorites.getBoolean(String.valueOf(fragment.story.id), false)).apply();
        } else {
            fragment.story.favorites.edit().putBoolean(String.valueOf(fragment.story.id), !fragment.story.favorites.getBoolean(String.valueOf(fragment.story.id), false)).apply();
            fragment.binding.favoritebtn.setChecked(false);
            fragment.binding.favoritebtn.setBackgroundDrawable(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.ic_baseline_favorite_border_24));
        }
    }
}
