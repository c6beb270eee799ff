/*
 * Shows a story image in a zoomable view, taking the drawable's name from the required
 * "STORY_IMAGE" argument.
 */
package fullscreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bellario.hindipanchatantra.R;
import com.jsibbold.zoomage.ZoomageView;

/** The story image, named by the argument "STORY_IMAGE", in a zoomable view. */
public class FullScreenImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_full_screen_image, container, false);
        ZoomageView imageView = root.findViewById(R.id.full_screen_image);
        String imageName = requireArguments().getString("STORY_IMAGE");
        // Resolves the name to a drawable of the app package at runtime; the name "a1", for
        // example, gives R.drawable.a1. An unknown name gives id 0.
        imageView.setImageResource(getResources().getIdentifier(imageName, "drawable", requireActivity().getPackageName()));
        return root;
    }
}
