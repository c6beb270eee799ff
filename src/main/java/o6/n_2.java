/*
 * Rebuilds an l_2 from a SafeParcel-encoded Parcel. createFromParcel finds the object's end from
 * its header, decodes each tagged field (1 as an int, 2 and 3 as nested parcelables through their
 * CREATORs), skips other fields, and checks the parcel ends exactly there before constructing the
 * result.
 */
package o6;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import y5.z_2;

public final class n_2 implements Parcelable.Creator<l_2> {
    @Override
    public final l_2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ConnectionResult connectionResult = null;
        z_2 metadata = null;
        // Fields may come in any order until position end; any field not present keeps 0 or null
        while (parcel.dataPosition() < end) {
            int fieldId = parcel.readInt();
            // The cast keeps the low 16 bits of the header word, which hold the field number; the
            // upper bits hold the field's size.
            switch ((char) fieldId) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldId);
                    break;
                case 2:
                    connectionResult = SafeParcelReader.createParcelable(parcel, fieldId, ConnectionResult.CREATOR);
                    break;
                case 3:
                    metadata = SafeParcelReader.createParcelable(parcel, fieldId, z_2.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldId);
            }
        }
        // Throws if the reads stopped short of or past the end found from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new l_2(versionCode, connectionResult, metadata);
    }

    @Override
    public final l_2[] newArray(int i) {
        return new l_2[i];
    }
}
