// Stand-in for a shrunk SDK internal that no registry serves.
package o6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import y5.z_2;

public final class l_2 implements Parcelable {
    public static final Creator<l_2> CREATOR = new n_2();

    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final z_2 metadata;

    public l_2(int versionCode, ConnectionResult connectionResult, z_2 metadata) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.metadata = metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, metadata, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
