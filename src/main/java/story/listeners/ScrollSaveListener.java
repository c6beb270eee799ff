/*
 * Saves the story scroll offset every time the scroll view moves, so the position can be restored
 * per story.
 */
package story.listeners;

import android.view.ViewTreeObserver;

import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

public final class ScrollSaveListener implements ViewTreeObserver.OnScrollChangedListener {

    public final Story_Detail_Fragment fragment;

    public ScrollSaveListener (Story_Detail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        fragment.scrollPosition = fragment.scrollView.getScrollY();
        // The key joins a fixed prefix with storyKey, so storyKey "5" is saved as
        // "scroll_teachings5"; apply writes it asynchronously, so rapid scrolling does not block.
        fragment.preferences.edit().putInt("scroll_teachings" + fragment.storyKey, fragment.scrollPosition).apply();
    }
}
