package com.zaldevo.base.asyncimage;

import android.app.Activity;

/**
 * Owner handed to NoOpImageTransformer; it adds nothing to Activity.
 */
public class TestActivity extends Activity {
}
