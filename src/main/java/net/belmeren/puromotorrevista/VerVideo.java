/*
 * Shows one video or article: the title comes from the starting intent's "nombreVideo" extra, and
 * the WebView loads the address in its "urlVideo" extra.
 */
package net.belmeren.puromotorrevista;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

public class VerVideo extends Activity {

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ver_video);

		TextView tvTitulo = (TextView) findViewById(R.id.textView1);
		tvTitulo.setText(getIntent().getStringExtra("nombreVideo"));

		WebView wvVideo = (WebView) findViewById(R.id.webView1);
		// JavaScript is switched on before loadUrl, so the page's scripts run from its first load.
		wvVideo.getSettings().setJavaScriptEnabled(true);
		wvVideo.loadUrl(getIntent().getStringExtra("urlVideo"));
	}
}
