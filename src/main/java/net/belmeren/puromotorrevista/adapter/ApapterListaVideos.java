package net.belmeren.puromotorrevista.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.belmeren.puromotorrevista.Domain.Video;
import net.belmeren.puromotorrevista.R;

/**
 * Binds a list of Video to numbered rows; the list is kept by reference, so changes to it need
 * notifyDataSetChanged to show.
 */
public class ApapterListaVideos extends BaseAdapter {
	
	
	private List<Video> listaVideos;
	private Context contexto;
	
	
	public ApapterListaVideos(List<Video> listaVideos, Context contexto) {
		super();
		this.listaVideos = listaVideos;
		this.contexto = contexto;
	}

	@Override
	public int getCount() {
		/*
		 *  Hay que sobreescribir este método para que devuelva el número de elementos que tiene
		 *  el ListView
		 */
		return listaVideos.size();
	}

	@Override
	public Object getItem(int position) {
		/*
		 *  Hay que sobreescribir este método para que devuelva el elemento que está
		 *  en la posición dada dentro de la lista de elementos
		 */
		return listaVideos.get(position);
	}

	@Override
	public long getItemId(int position) {		
		/*
		 *  Hay que sobreescribir este método para que devuelva el id de un item,
		 *  para este ejemplo va a ser igual a la posición
		 */
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		View rowView = convertView;
		
		if (rowView == null) {
			/*
			 * Esto se va a ejecutar solo la primera vez, cuando el elemento aún no tiene una vista
			 * sobre la que trabajar
			 */
			
			// Decimos qué layout queremos asociar a este elemento de la lista
			LayoutInflater inflater = (LayoutInflater) this.contexto.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Shares the item_lista_videos row with the news adapter; textView1 holds the number
			// and textView2 the name.
			rowView = inflater.inflate(R.layout.item_lista_videos, parent, false);
			
			/*
			 *  Como no queremos acceder a los elementos con findViewById (es costoso), vamos a crear un
			 *  ViewHolder y a guardar directamente las referencias a las vistas de cada elemento
			 */
			
			holder = new ViewHolder();
			holder.tvTitulo = (TextView) rowView.findViewById(R.id.textView2);
			holder.tvNumero = (TextView) rowView.findViewById(R.id.textView1);
			
	        // Loaded only when a row is first inflated; recycled rows keep the typeface set here.
	        final Typeface tf = Typeface.createFromAsset(contexto.getAssets(), "HelveticaRoundedLTStd-BdCn.otf");
	        holder.tvTitulo.setTypeface(tf);
	        holder.tvNumero.setTypeface(tf);			
			
			// Una vez creado, se asocia el holder como tag de la vista del elemento de la lista
			rowView.setTag(holder);
			
		} else {
			/*
			 * Si el layout ya había sido asociado previamente para el item dado, entonces actualizamos
			 * el contenido de las vistas a través de las referencias que se obtienen del holder
			 */
			holder = (ViewHolder) rowView.getTag();
		}
		
		String numero;
		
		//Para darle formato
		if (position+1 < 10){
			// One-digit numbers are zero-padded to two characters, for example position 4 gives
			// "05"; from position 9 on the plain number is used.
			numero = "0"+(position+1);
		}else{
			numero = String.valueOf(position+1);
		}
		
		// Rows are numbered from one by list position, not by any id of the video.
		holder.tvTitulo.setText(this.listaVideos.get(position).getNombre());
		holder.tvNumero.setText(numero);
		
		return rowView;
	}
	
	static class ViewHolder {
		TextView tvTitulo;
		TextView tvNumero;
	}

}
