// Stand-in for a shrunk SDK internal that no registry serves.
package y5;

import android.os.Parcel;
import android.os.Parcelable;

public final class z_2 implements Parcelable {
    public static final Creator<z_2> CREATOR = new Creator<z_2>() {
        @Override
        public z_2 createFromParcel(Parcel parcel) {
            return new z_2();
        }

        @Override
        public z_2[] newArray(int size) {
            return new z_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
