/*
 * Stand-in for MuPDF's PDF viewer, a renderer that no registry serves. It renders nothing: its
 * title is the PDF's file name from the intent's data, and it lists the edition's index read from
 * the "direccionIndice" extra.
 */
package com.artifex.mupdf;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import net.belmeren.puromotorrevista.ItemAdapter;
import net.belmeren.puromotorrevista.R;
import net.belmeren.puromotorrevista.util.PlistParser;

public class MuPDFActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indice);

		Uri uri = getIntent().getData();
		if (uri != null) {
			setTitle(uri.getLastPathSegment());
		}

		PlistParser plistParser = new PlistParser(this);
		String plist = plistParser.readPlistIndiceRevista(getIntent().getStringExtra("direccionIndice"));
		if (!plist.equals("sinResultado")) {
			ListView lvIndice = (ListView) findViewById(R.id.listViewIndice);
			lvIndice.setAdapter(new ItemAdapter(this, plistParser.indice(plist)));
		}
	}
}
