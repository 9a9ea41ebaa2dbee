/*
 * Stand-in for the cover flow library's base adapter, which no registry serves: each item is the
 * bitmap that the subclass creates, its id is its position, and its view an ImageView of it.
 */
package pl.polidea.coverflow;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public abstract class AbstractCoverFlowImageAdapter extends BaseAdapter {

    protected abstract Bitmap createBitmap(int position);

    @Override
    public Object getItem(final int position) {
        return createBitmap(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
                : new ImageView(parent.getContext());
        imageView.setImageBitmap(createBitmap(position));
        return imageView;
    }
}
