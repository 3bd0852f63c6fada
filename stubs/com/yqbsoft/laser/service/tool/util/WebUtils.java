/*
 * Stand-in for the maker's WebUtils (com.yqbsoft.laser), written from its callers in this project:
 * a form-encoded HTTP POST that answers the response body.
 */
package com.yqbsoft.laser.service.tool.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class WebUtils {

	public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout) throws IOException {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (null != entry.getValue()) {
				body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		int status = conn.getResponseCode();
		try (InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream()) {
			String answer = null == in ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
			if (status >= 400) {
				throw new IOException("HTTP " + status + " " + answer);
			}
			return answer;
		} finally {
			conn.disconnect();
		}
	}
}
