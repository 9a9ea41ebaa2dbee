/*
 * Stand-in for the cover flow library's view, which no registry serves: a plain Gallery built
 * from the layout.
 */
package pl.polidea.coverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * Children are drawn flat here; the library's view rotates them.
 */
@SuppressWarnings("deprecation")
public class CoverFlow extends Gallery {

    public CoverFlow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
