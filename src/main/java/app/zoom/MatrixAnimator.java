/*
 * Animates a ZoomageView's image matrix: on each frame it starts from a fixed target matrix, adds
 * the translation and scale deltas multiplied by the animator's value, and sets the result on the
 * view. The copy of the view's matrix made at construction and the values array serve only as
 * buffers reused every frame.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final Matrix targetMatrix;
    public final float deltaTransX;
    public final float deltaTransY;
    public final float deltaScaleX;
    public final float deltaScaleY;
    public final Matrix currentMatrix;
    public final float[] matrixValues;
    public final ZoomageView view;

    public MatrixAnimator(ZoomageView zoomageView, Matrix targetMatrix, float deltaTransX, float deltaTransY,
                          float deltaScaleX, float deltaScaleY) {
        this.view = zoomageView;
        this.targetMatrix = targetMatrix;
        this.deltaTransX = deltaTransX;
        this.deltaTransY = deltaTransY;
        this.deltaScaleX = deltaScaleX;
        this.deltaScaleY = deltaScaleY;
        this.currentMatrix = new Matrix(zoomageView.getImageMatrix());
        this.matrixValues = new float[9];
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must supply Float values, or the cast fails; at 0.5 with deltaTransX 100,
        // translation X ends 50 beyond the target's.
        float progress = (float) valueAnimator.getAnimatedValue();
        var matrix = currentMatrix;
        // Resetting to the target each frame keeps the offsets from piling up.
        matrix.set(targetMatrix);
        matrix.getValues(matrixValues);
        float[] newValues = matrixValues;
        newValues[Matrix.MTRANS_X] += deltaTransX * progress;
        newValues[Matrix.MTRANS_Y] += deltaTransY * progress;
        newValues[Matrix.MSCALE_X] += deltaScaleX * progress;
        newValues[Matrix.MSCALE_Y] += deltaScaleY * progress;
        matrix.setValues(newValues);
        view.setImageMatrix(matrix);
    }
}
