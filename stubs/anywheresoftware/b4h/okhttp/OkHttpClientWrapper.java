/*
 * Stand-in for B4A's OkHttp library wrapper (OkHttpClientWrapper with its nested OkHttpRequest and
 * OkHttpResponse): requests run over java.net.HttpURLConnection on a background thread and the
 * results come back as events on the main looper. It also holds the transport shared with the
 * httpjob stand-in, including the "vkportalog.server" URL rewrite.
 */
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The wrapped object is the event prefix given to Initialize. */
public class OkHttpClientWrapper extends AbsObjectWrapper<String> {
	/** Background threads for HTTP calls and body streaming (daemon threads). */
	public static final ExecutorService background = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "http-worker");
		t.setDaemon(true);
		return t;
	});

	public void Initialize(String eventName) {
		setObject(eventName.toLowerCase(BA.cul));
	}

	/** Sends req on a background thread, then raises <event>_ResponseSuccess or <event>_ResponseError. */
	public void Execute(final BA ba, final OkHttpRequest req, final int taskId) {
		final String event = getObject();
		background.execute(() -> {
			try {
				OkHttpResponse res = send(req);
				if (res.isSuccess())
					ba.raiseEventFromDifferentThread(this, null, 0, event + "_responsesuccess", false, new Object[] { res, taskId });
				else
					ba.raiseEventFromDifferentThread(this, null, 0, event + "_responseerror", false,
							new Object[] { res, res.getErrorText(), res.getStatusCode(), taskId });
			} catch (Exception e) {
				ba.setLastException(e);
				ba.raiseEventFromDifferentThread(this, null, 0, event + "_responseerror", false,
						new Object[] { null, e.toString(), -1, taskId });
			}
		});
	}

	/**
	 * The URL actually requested: with the system property vkportalog.server set (for example
	 * http://127.0.0.1:8765) it is <setting>/<original host><original path and query>, else the
	 * original URL. Characters not allowed in a URL (such as spaces) are percent-encoded.
	 */
	private static String rewriteUrl(String url) {
		String u = encodeIllegal(url);
		String server = System.getProperty("vkportalog.server");
		if (server == null || server.isEmpty())
			return u;
		int s = u.indexOf("://");
		String rest = s >= 0 ? u.substring(s + 3) : u;
		int end = rest.length();
		for (char c : new char[] { '/', '?', '#' }) {
			int i = rest.indexOf(c);
			if (i >= 0 && i < end)
				end = i;
		}
		String host = rest.substring(0, end);
		String pathAndQuery = rest.substring(end);
		int at = host.lastIndexOf('@');
		if (at >= 0)
			host = host.substring(at + 1);
		int colon = host.indexOf(':');
		if (colon >= 0)
			host = host.substring(0, colon);
		int hash = pathAndQuery.indexOf('#');
		if (hash >= 0)
			pathAndQuery = pathAndQuery.substring(0, hash);
		if (server.endsWith("/"))
			server = server.substring(0, server.length() - 1);
		return server + "/" + host + pathAndQuery;
	}

	private static String encodeIllegal(String url) {
		StringBuilder sb = new StringBuilder();
		for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
			int c = b & 0xff;
			if (c <= 0x20 || c >= 0x7f || "\"<>\\^`{|}".indexOf(c) >= 0)
				sb.append('%').append(String.format("%02X", c));
			else
				sb.append((char) c);
		}
		return sb.toString();
	}

	/** Performs the request on the calling thread. Transport failures throw. */
	public static OkHttpResponse send(OkHttpRequest req) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(rewriteUrl(req.getUrl())).openConnection();
		try {
			c.setConnectTimeout(30000);
			c.setReadTimeout(30000);
			c.setUseCaches(false);
			c.setRequestMethod(req.getMethod());
			for (Map.Entry<String, String> h : req.getHeaders().entrySet())
				c.setRequestProperty(h.getKey(), h.getValue());
			byte[] body = req.getBody();
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", req.getContentType());
				try (OutputStream out = c.getOutputStream()) {
					out.write(body);
				}
			}
			int code = c.getResponseCode();
			InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
			byte[] data = in == null ? new byte[0] : readAll(in);
			return new OkHttpResponse(code, c.getResponseMessage(), data);
		} finally {
			c.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** An HTTP request being built: method, URL (the wrapped object), headers, body and content type. */
	public static class OkHttpRequest extends AbsObjectWrapper<String> {
		private String method = "GET";
		private byte[] body;
		private String contentType = "application/octet-stream";
		private final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

		public void InitializeGet(String url) {
			setObject(url);
			method = "GET";
			body = null;
			headers.clear();
		}

		public void InitializePost2(String url, byte[] data) {
			setObject(url);
			method = "POST";
			body = data;
			contentType = "application/octet-stream";
			headers.clear();
		}

		public void SetHeader(String name, String value) {
			headers.put(name, value);
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}

		String getUrl() {
			return getObject();
		}

		String getMethod() {
			return method;
		}

		byte[] getBody() {
			return body;
		}

		String getContentType() {
			return contentType;
		}

		Map<String, String> getHeaders() {
			return headers;
		}
	}

	/** A finished HTTP reply; the wrapped object is the body bytes. */
	public static class OkHttpResponse extends AbsObjectWrapper<byte[]> {
		private final int statusCode;
		private final String message;

		OkHttpResponse(int statusCode, String message, byte[] body) {
			this.statusCode = statusCode;
			this.message = message;
			setObject(body);
		}

		public int getStatusCode() {
			return statusCode;
		}

		public boolean isSuccess() {
			return statusCode >= 200 && statusCode < 300;
		}

		public byte[] getBytes() {
			byte[] b = getObjectOrNull();
			return b == null ? new byte[0] : b;
		}

		/** The error body when non-empty, else the status line text. */
		public String getErrorText() {
			String b = new String(getBytes(), StandardCharsets.UTF_8);
			if (!b.isEmpty())
				return b;
			return message != null && !message.isEmpty() ? message : "HTTP " + statusCode;
		}

		/** Writes the body to out on a background thread, then raises <eventName>_StreamFinish(success, taskId). */
		public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean closeOutput, final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			final byte[] data = getBytes();
			background.execute(() -> {
				boolean ok = true;
				try {
					out.write(data);
					out.flush();
					if (closeOutput)
						out.close();
				} catch (IOException e) {
					ok = false;
					ba.setLastException(e);
				}
				ba.raiseEventFromDifferentThread(this, null, 0, event, false, new Object[] { ok, taskId });
			});
		}

		public void Release() {
			setObject(null);
		}
	}
}
