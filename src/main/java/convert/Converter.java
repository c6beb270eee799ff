/*
 * Turns one part into a Story: a Story is returned unchanged, and anything else must be a Map with
 * id, title, author and text keys.
 */
package convert;

import java.util.Map;

import model.Story;

/** Turns one part as JsonPath reads it from the asset (a Map), or a Story already, into a Story. */
public class Converter {

    public Object convert(Object part) {
        if (part instanceof Story) {
            return part;
        }
        Map<?, ?> map = (Map<?, ?>) part;
        Story story = new Story();
        // Read through Number because the JSON parser may return an Integer or another numeric
        // type; a missing id makes this line throw.
        story.id = ((Number) map.get("id")).intValue();
        story.title = (String) map.get("title");
        story.author = (String) map.get("author");
        story.text = (String) map.get("text");
        return story;
    }
}
