/*
 * Backs a ListView of IndiceRevista entries, with each row showing an HTML-rendered title and a
 * number zero-padded to at least two digits. Rows are inflated only when no recycled view is
 * offered. A ViewHolder stored in the view's tag keeps the two TextViews so later binds skip
 * findViewById and font loading.
 */
package net.belmeren.puromotorrevista;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.belmeren.puromotorrevista.Domain.IndiceRevista;

public class ItemAdapter extends BaseAdapter {
	private ArrayList<IndiceRevista> items;
	private Context context;

	public ItemAdapter(Context context, ArrayList<IndiceRevista> items){
		this.context = context;
		// Keeps a reference to the caller's list, so count and items always reflect its current
		// contents.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();  
		}

	@Override
	public Object getItem(int position) {
		return items.get(position);
		}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
		}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// Only new rows load the font and look up views. Recycled rows take both from their tag.
		if (convertView == null) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		convertView = inflater.inflate(R.layout.activity_item_adapter, parent, false);
		
		holder = new ViewHolder();
		holder.tvTitulo = (TextView) convertView.findViewById(R.id.tvTitulo);
		holder.tvNumero1 = (TextView) convertView.findViewById(R.id.tvNumero1);
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "HelveticaRoundedLTStd-BdCn.otf");
        holder.tvTitulo.setTypeface(font);
        holder.tvNumero1.setTypeface(font);
        
		
		convertView.setTag(holder);
		} else {
		holder = (ViewHolder) convertView.getTag();
		}
		int numeroIndice = items.get(position).getNumero();
		String numero;
		// Pads single-digit numbers with a leading zero: 7 becomes "07", while 12 stays "12".
		if (numeroIndice< 10) {
			numero = "0" + numeroIndice;
			
		} else {
			numero = "" + numeroIndice;
		}
		// The title is parsed as HTML, so entities and simple tags in it render instead of showing
		// as raw text.
		holder.tvTitulo.setText(Html.fromHtml(items.get(position).getTitulo()));
		holder.tvNumero1.setText(Html.fromHtml(numero));

		return convertView;
		}
	

static class ViewHolder {
	TextView tvTitulo;
	TextView tvNumero1;
	}

}
