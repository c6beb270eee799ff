/*
 * Holds the root, the no-favourites text and the list of the fav_stories_fragment layout, which
 * Fav_Fragment finds and passes in; the constructor only stores them.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Views of layout fav_stories_fragment that Fav_Fragment keeps. */
public final class FavStoriesFragmentBinding {
    public final RelativeLayout rootView;
    public final TextView noFavTxt;
    public final RecyclerView storyRv;

    public FavStoriesFragmentBinding(RelativeLayout rootView, TextView noFavTxt, RecyclerView storyRv) {
        this.rootView = rootView;
        this.noFavTxt = noFavTxt;
        this.storyRv = storyRv;
    }
}
