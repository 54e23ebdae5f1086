package com.zxing.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the QR code scanner screen (a camera SDK the app only starts). There is no camera
 * here: the screen only says that scanning is unavailable; back closes it.
 */
public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("扫码不可用");
		setContentView(text);
	}
}
