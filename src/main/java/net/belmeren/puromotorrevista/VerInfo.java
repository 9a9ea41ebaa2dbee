/*
 * Shows the information screen from its layout; it reads no intent extras and keeps no state.
 */
package net.belmeren.puromotorrevista;

import android.app.Activity;
import android.os.Bundle;

public class VerInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ver_info);
	}
}
