/*
 * Supplies cover-flow images for the bulletins listed in the Updater.plist read from external
 * storage. The constructor parses that plist through PlistParser into a Revista, turns each
 * bulletin id into a PNG file name and stores the names with setResources. createBitmap then loads
 * the file for a requested position from the same Revistas_Acme folder. getCount reports the
 * bulletin count found at construction, which is zero when the plist could not be read.
 */
package pl.polidea.coverflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belmeren.puromotorrevista.Domain.Revista;
import net.belmeren.puromotorrevista.util.PlistParser;

public class ResourceImageAdapter extends AbstractCoverFlowImageAdapter {
    private static final String TAG = ResourceImageAdapter.class.getSimpleName();
    private static final int DEFAULT_LIST_SIZE = 20;
    /**
     * Static, so every adapter instance shares one list of file names and the latest setResources
     * call replaces it for all of them.
     */
    private static final List<String> IMAGE_RESOURCE_IDS = new ArrayList<String>(
            DEFAULT_LIST_SIZE);
    /**
     * Weak references let the garbage collector reclaim cover bitmaps that are no longer in use.
     */
    private final Map<Integer, WeakReference<Bitmap>> bitmapMap = new HashMap<Integer, WeakReference<Bitmap>>();
    private final Context context;
    Revista revista;
    int cantidadBoletines;

    public ResourceImageAdapter(final Context context) {
        this.context = context;
        PlistParser plistParser = new PlistParser(context);
        String plis = plistParser.readPlistFromPhoneCard();
        if (plis == null) {
            // Without the plist there are no bulletins, so the adapter stays empty.
            return;
        }

        revista = plistParser.getRevista(plis);
        cantidadBoletines = revista.getListaBoletines().size();
        ArrayList<String> listaBoletines = new ArrayList<String>();
        for (int i = 0; i < cantidadBoletines; i++) {
            String idBoletin = revista.getListaBoletines().get(i).getIdBoletin();
            // El nombre de la imagen es el id del boletín hasta el primer espacio
            String imagenBoletin = "";
            // Copies characters until the first space, and setting j to the length ends the loop,
            // so "12 Enero" yields "12" and then "12.png", while an id without a space is used
            // whole.
            for (int j = 0; j < idBoletin.length(); j++) {
                if (idBoletin.charAt(j) == ' ') {
                    j = idBoletin.length();
                } else {
                    imagenBoletin += idBoletin.charAt(j);
                }
            }
            imagenBoletin += ".png";
            listaBoletines.add(imagenBoletin);

        }

        setResources(listaBoletines);
    }


    public final synchronized void setResources(final ArrayList<String> resourceIds) {
        IMAGE_RESOURCE_IDS.clear();
        for (final String resourceId : resourceIds) {
            IMAGE_RESOURCE_IDS.add(resourceId);
        }
        this.notifyDataSetChanged();
    }


    @Override
    public synchronized int getCount() {
        // Stays zero when the constructor returned early, so the adapter then reports no items.
        return cantidadBoletines;
    }

    @Override
    protected Bitmap createBitmap(final int position) {

        Log.v(TAG, "creating item " + position);

        Drawable imagen = Drawable.createFromPath(Environment.getExternalStorageDirectory()
                + "/Revistas_Acme/" + IMAGE_RESOURCE_IDS.get(position));
        // If the file is missing or cannot be decoded, createFromPath returns null and the cover
        // is drawn blank.
        Bitmap bitmap = imagen == null ? Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                : ((BitmapDrawable) imagen).getBitmap();
        this.bitmapMap.put(position, new WeakReference<Bitmap>(bitmap));

        return bitmap;
    }
}
