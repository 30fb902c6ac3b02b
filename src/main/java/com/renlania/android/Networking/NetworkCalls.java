package com.renlania.android.Networking;

import com.renlania.android.Utilities.Global_Constant;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's client for its backend at Global_Constant.BASE_URL. Each call blocks, so callers run it
 * off the UI thread.
 */
public class NetworkCalls {

	public String creategroup(String name, String user_id, String date, String price, String type) {
		return call("creategroup", "gp_name", name, "user_id", user_id, "drawing_date", date, "price", price, "lottery_type", type);
	}

	public String getgroup() {
		return call("getgroup");
	}

	public String getinvite() {
		return call("invites");
	}

	/**
	 * GETs the path, or POSTs the given name and value pairs as a form; returns the reply's body,
	 * or null when the call fails.
	 */
	private String call(String path, String... fields) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Global_Constant.BASE_URL + path).openConnection();
			if (fields.length > 0) {
				StringBuilder form = new StringBuilder();
				// Fields alternate name and value, so an odd count reads past the end of the
				// array.
				for (int i = 0; i < fields.length; i += 2) {
					// Only values are encoded, so "Lucky Seven" goes as Lucky+Seven; names must
					// already be form-safe.
					form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
				}
				// doOutput turns the request into a POST; with no fields it stays a GET.
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.toString().getBytes("UTF-8"));
				out.close();
			}
			// HTTP error statuses make this throw IOException, so those replies also return null.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
