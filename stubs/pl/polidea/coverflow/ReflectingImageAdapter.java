/*
 * Stand-in for the cover flow library's reflecting adapter, which no registry serves: it wraps
 * another adapter and draws each of its bitmaps with the mirror image below it.
 */
package pl.polidea.coverflow;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class ReflectingImageAdapter extends AbstractCoverFlowImageAdapter {
    private final AbstractCoverFlowImageAdapter inner;

    public ReflectingImageAdapter(final AbstractCoverFlowImageAdapter inner) {
        this.inner = inner;
    }

    @Override
    public int getCount() {
        return inner.getCount();
    }

    @Override
    protected Bitmap createBitmap(final int position) {
        final Bitmap original = inner.createBitmap(position);
        final int width = original.getWidth();
        final int height = original.getHeight();
        final Matrix mirror = new Matrix();
        mirror.preScale(1, -1);
        final Bitmap reflection = Bitmap.createBitmap(original, 0, 0, width, height, mirror, false);
        final Bitmap result = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.drawBitmap(original, 0, 0, null);
        canvas.drawBitmap(reflection, 0, height, null);
        return result;
    }
}
