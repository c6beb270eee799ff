/*
 * Holds one story part: its id, title, author and text. It is written to a Parcel in a fixed order
 * and read back in that same order.
 */
package model;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One part of a story from the "panchatantra" asset. It travels to Story_Detail_Fragment as a
 * Parcelable; the favourites file is set there and is not parcelled.
 */
public class Story implements Parcelable {
    public int id;
    public String title;
    public String author;
    public String text;
    /**
     * Transient and never written to the parcel, so after it is rebuilt it is null until the
     * receiver sets it.
     */
    public transient SharedPreferences favorites;

    public Story() {
    }

    /**
     * The read order must match writeToParcel exactly, or the fields are read into the wrong
     * places.
     */
    protected Story(Parcel in) {
        id = in.readInt();
        title = in.readString();
        author = in.readString();
        text = in.readString();
    }

    public static final Creator<Story> CREATOR = new Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel in) {
            return new Story(in);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(text);
    }
}
