/*
 * Holds one process-wide Volley RequestQueue in a static field. getRequestQueue returns null until
 * initialize has run, and each initialize call builds and stores a new queue.
 */
package com.zaldevo.base.asyncimage;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleyRequestQueue {
   
	private static RequestQueue requestQueue = null;
	
	public static RequestQueue getRequestQueue() {
		if (requestQueue != null) {
			return requestQueue;
		} else {
			return null;
		}
	}
	
	public static void initialize(Context context, String name, String version) {
		requestQueue = Volley.newRequestQueue(context);
	}
}
