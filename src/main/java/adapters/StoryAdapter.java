/*
 * Shows a list of story parts as rows with each part's title, and opens a part's story page when
 * its row is tapped. Each element of the list is turned into a Story by Converter at bind time, so
 * the list may hold raw JsonPath maps or Story objects. A tap writes the part's id into
 * MainActivity.StoryId and then calls showStoryDetail, so the id must be set before that call.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.MainActivity;

import java.util.List;

import convert.Converter;

import model.Story;

/** Rows of story parts, each showing its title; a tap opens that part on the story page. */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {

    public final Context context;
    /**
     * Raw list whose elements Converter accepts, either a Map read from the asset or a Story; its
     * size is the row count.
     */
    public final List parts;

    public StoryAdapter(Context context, List parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_story, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Converted on every bind rather than once, so a Map element is rebuilt into a new Story
        // each time its row is bound.
        Story story = (Story) new Converter().convert(parts.get(position));
        holder.title.setText(story.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be a MainActivity; any other context makes this cast
                // throw ClassCastException on the first tap.
                MainActivity activity = (MainActivity) context;
                activity.StoryId = String.valueOf(story.id);
                activity.showStoryDetail();
            }
        });
    }

    @Override
    public int getItemCount() {
        return parts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.story_title);
        }
    }
}
