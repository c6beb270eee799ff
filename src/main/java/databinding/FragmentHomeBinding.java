/*
 * Holds the root, the chip group and the story list of the fragment_home layout; the caller finds
 * each view and passes it to the constructor.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

/** Views of layout fragment_home that HomeFragment keeps. */
public final class FragmentHomeBinding {
    public final RelativeLayout rootView;
    public final ChipGroup chipGroup;
    public final RecyclerView storyRv;

    public FragmentHomeBinding(RelativeLayout rootView, ChipGroup chipGroup, RecyclerView storyRv) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.storyRv = storyRv;
    }
}
