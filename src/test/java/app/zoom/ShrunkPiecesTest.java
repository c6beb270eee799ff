/*
 * Unit tests for helper code used by the app. They check AppConfigHelper's key lookup and its
 * reading of the app-id resource, MatrixAnimator's update step, and a parcel creator's reading of
 * a field-tagged object.
 */
package app.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.widget.ImageView;

import com.bellario.hindipanchatantra.R;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.jsibbold.zoomage.ZoomageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o6.l_2;
import o6.n_2;

@RunWith(RobolectricTestRunner.class)
public class ShrunkPiecesTest {

    @Test
    public void lookupValueMapsKeyToValueWithinTheShorterArray() {
        // Pairs key i with value i only while both arrays have that index. "b" at index 2 gives
        // "3", a null key matches the null at index 1 and gives "2", "x" gives null, and "c" at
        // index 3 has no value.
        String[] keys = {"a", null, "b", "c"};
        String[] values = {"1", "2", "3"};
        assertEquals("3", AppConfigHelper.lookupValue("b", keys, values));
        assertEquals("2", AppConfigHelper.lookupValue(null, keys, values));
        assertNull(AppConfigHelper.lookupValue("x", keys, values));
        assertNull(AppConfigHelper.lookupValue("c", keys, values));
    }

    @Test
    public void getGoogleAppIdReadsTheAppsStringResource() {
        Context context = RuntimeEnvironment.getApplication();
        String expected = context.getString(R.string.google_app_id);
        // The test resource holds a fixed value, and the helper must return exactly that string
        // when the second argument is null.
        assertEquals("1:000000000000:android:0000000000000000", expected);
        assertEquals(expected, AppConfigHelper.getGoogleAppId(context, null));
    }

    @Test
    public void matrixAnimatorMovesTheViewMatrixByTheAnimatedShareOfTheDeltas() {
        ZoomageView view = new ZoomageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.layout(0, 0, 100, 100);
        Matrix target = new Matrix();
        target.setValues(new float[] {2f, 0f, 10f, 0f, 3f, 20f, 0f, 0f, 1f});
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setCurrentFraction(0.5f);
        assertEquals(0.5f, (float) animator.getAnimatedValue(), 0f);

        // The asserted values fit target + 0.5 × delta: 10 + 0.5×4 = 12, 20 + 0.5×(-6) = 17, 2 +
        // 0.5×1 = 2.5 and 3 + 0.5×2 = 4.
        new MatrixAnimator(view, target, 4f, -6f, 1f, 2f).onAnimationUpdate(animator);

        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        assertEquals(12f, values[Matrix.MTRANS_X], 1e-4f);
        assertEquals(17f, values[Matrix.MTRANS_Y], 1e-4f);
        assertEquals(2.5f, values[Matrix.MSCALE_X], 1e-4f);
        assertEquals(4f, values[Matrix.MSCALE_Y], 1e-4f);
    }

    @Test
    public void creatorReadsTheIntAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 7);
        // Field 9 is not one the creator reads; it must be skipped, and the last assertion checks
        // that reading still ends at the end of the parcel.
        SafeParcelWriter.writeInt(parcel, 9, 42);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        l_2 result = new n_2().createFromParcel(parcel);

        assertEquals(7, result.versionCode);
        assertNull(result.connectionResult);
        assertNull(result.metadata);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
