package o6;

import android.os.Parcel;
import android.os.Parcelable;

import y5.z_2;

public final class n_2 implements Parcelable.Creator<l_2> {
    @Override
    public final l_2 createFromParcel(Parcel parcel) {
        int n = z5.b_2.p(parcel);
        int i = 0;
        v5.b_2 configuration = null;
        z_2 metadata = null;
        // Fields may come in any order until position n; any field not present keeps 0 or null
        while (parcel.dataPosition() < n) {
            int fieldId = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number
            switch ((char) fieldId) {
                case 1:
                    i = z5.b_2.l(parcel, fieldId);
                    break;
                case 2:
                    configuration = z5.b_2.c(parcel, fieldId, v5.b_2.CREATOR);
                    break;
                case 3:
                    metadata = z5.b_2.c(parcel, fieldId, z_2.CREATOR);
                    break;
                // Unknown field numbers are skipped instead of failing the read
                default:
                    z5.b_2.o(parcel, fieldId);
            }
        }
        z5.b_2.i(parcel, n);
        return new l_2(i, configuration, metadata);
    }

    @Override
    public final l_2[] newArray(int i) {
        return new l_2[i];
    }
}
