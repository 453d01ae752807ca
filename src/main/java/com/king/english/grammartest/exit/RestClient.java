/*
 * Fetches a URL's body as one string over HttpURLConnection. Call execute first; getResponse then
 * returns the result of the latest call.
 */
package com.king.english.grammartest.exit;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class RestClient {

	private String url;
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	// GET the url; the response stays null when the request fails
	public void execute(int method) {
		// Clearing the field first stops a failed call from leaving an earlier body visible.
		response = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			BufferedReader bReader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			// readLine drops line breaks, so the lines are joined with no separator. For example,
			// "a\nb" becomes "ab".
			while ((line = bReader.readLine()) != null) {
				body.append(line);
			}
			bReader.close();
			response = body.toString();
		} catch (Exception e) {
			Log.e("RestClient", e.toString());
		}
	}

	public String getResponse() {
		return response;
	}
}
