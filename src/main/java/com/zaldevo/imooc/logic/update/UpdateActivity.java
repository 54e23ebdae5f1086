/*
 * Plain Activity exposing itself as a package-visible, final context field.
 */
package com.zaldevo.imooc.logic.update;

import android.app.Activity;
import android.content.Context;

/**
 * Activity whose context UpdateHandler uses to tell that the download is over.
 */
public class UpdateActivity extends Activity {
    final Context context = this;
}
