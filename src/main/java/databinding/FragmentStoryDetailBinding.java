/*
 * Holds the views of the fragment_home story page: the banner ad, the back button, the favourite
 * toggle, the header, the image card and image, the share row, and the title and reading text. The
 * caller finds each view and passes it in, and the constructor only stores references without
 * checking for null. Tests reach the page's favourite toggle and story image through this holder,
 * so renaming a field also means changing those tests.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdView;

/** Views of layout fragment_story_detail that Story_Detail_Fragment keeps. */
public final class FragmentStoryDetailBinding {
    public final RelativeLayout rootView;
    public final AdView adView;
    public final ImageView backBtn;
    public final ToggleButton favoritebtn;
    public final RelativeLayout headerTitle;
    public final CardView image;
    public final LinearLayout shareLayout;
    public final ImageView storyImageIv;
    public final TextView title;
    public final TextView txtRead;

    public FragmentStoryDetailBinding(RelativeLayout rootView, AdView adView, ImageView backBtn,
                                      ToggleButton favoritebtn, RelativeLayout headerTitle, CardView image,
                                      LinearLayout shareLayout, ImageView storyImageIv, TextView title,
                                      TextView txtRead) {
        this.rootView = rootView;
        this.adView = adView;
        this.backBtn = backBtn;
        this.favoritebtn = favoritebtn;
        this.headerTitle = headerTitle;
        this.image = image;
        this.shareLayout = shareLayout;
        this.storyImageIv = storyImageIv;
        this.title = title;
        this.txtRead = txtRead;
    }
}
