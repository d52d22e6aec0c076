/*
 * Stand-in for B4A's HttpJob class (OkHttpUtils2): one HTTP GET or POST whose reply is delivered
 * to the target component as the "JobDone" event. The request is built by _download/_poststring
 * (so headers can still be set through _getrequest) and submitted from the main looper's queue.
 */
package com.galmetra.VKportalog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.nio.charset.StandardCharsets;

public class httpjob extends B4AClass.ImplB4AClass {
	public boolean _success;
	public String _jobname = "";
	public String _errormessage = "";
	public Object _tag;
	/** The component (class) whose JobDone sub receives the job. */
	public Object _target;
	private OkHttpClientWrapper.OkHttpRequest req;
	private volatile byte[] body;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		_target = target;
		return "";
	}

	/** HTTP GET of url. */
	public String _download(String url) {
		req = new OkHttpClientWrapper.OkHttpRequest();
		req.InitializeGet(url);
		submit();
		return "";
	}

	/** HTTP POST of text (UTF-8), content type application/x-www-form-urlencoded unless changed. */
	public String _poststring(String url, String text) {
		req = new OkHttpClientWrapper.OkHttpRequest();
		req.InitializePost2(url, text.getBytes(StandardCharsets.UTF_8));
		req.SetContentType("application/x-www-form-urlencoded");
		submit();
		return "";
	}

	private void submit() {
		BA.handler.post(() -> httputils2service._submitjob(this));
	}

	public OkHttpClientWrapper.OkHttpRequest _getrequest() {
		return req;
	}

	/** The reply body as UTF-8 text ("" when there is none); can be read any number of times. */
	public String _getstring() {
		byte[] b = body;
		return b == null ? "" : new String(b, StandardCharsets.UTF_8);
	}

	public String _release() {
		body = null;
		return "";
	}

	/** Called by httputils2service on the worker thread when the request finished. */
	void setResult(boolean success, byte[] data, String error) {
		body = data;
		_errormessage = error;
		_success = success;
	}
}
