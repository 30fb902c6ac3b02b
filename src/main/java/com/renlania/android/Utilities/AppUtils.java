package com.renlania.android.Utilities;

import android.app.ProgressDialog;

/**
 * Shows and hides the progress dialog that the screens keep around their network calls.
 */
public class AppUtils {

	/**
	 * Both calls must come from the UI thread that owns the dialog.
	 */
	public static void showProgress(ProgressDialog pd) {
		pd.show();
	}

	public static void hideProgress(ProgressDialog pd) {
		pd.dismiss();
	}
}
