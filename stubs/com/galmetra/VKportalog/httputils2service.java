/*
 * Stand-in for B4A's HttpUtils2Service module (OkHttpUtils2): runs each httpjob's HTTP call on a
 * background thread and hands the finished job back on the main looper, where the "JobDone" event
 * is raised on the job's target component. It is a plain class here; nothing starts it as a service.
 * A job belongs to the process that sent it: when the host has started a fresh process since, its
 * reply is dropped, as a killed process never sees it.
 */
package com.galmetra.VKportalog;

import android.util.Log;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class httputils2service {
	private static final Set<httpjob> pending = Collections.synchronizedSet(new HashSet<httpjob>());

	public static String _process_globals() throws Exception {
		return "";
	}

	/** Number of jobs of the running process whose JobDone has not yet been handed to the target. */
	public static int pendingJobs() {
		synchronized (pending) {
			pending.removeIf(j -> !ofRunningProcess(j));
			return pending.size();
		}
	}

	private static boolean ofRunningProcess(httpjob job) {
		return job._target != null && BA.findProcessBA(job._target) == job.getBA();
	}

	/** Sends the job's request on a background thread; completion is posted back to the main looper. */
	public static String _submitjob(final httpjob job) {
		pending.add(job);
		final OkHttpClientWrapper.OkHttpRequest req = job._getrequest();
		OkHttpClientWrapper.background.execute(() -> {
			try {
				OkHttpClientWrapper.OkHttpResponse res = OkHttpClientWrapper.send(req);
				if (res.isSuccess())
					job.setResult(true, res.getBytes(), "");
				else
					job.setResult(false, res.getBytes(), res.getErrorText());
			} catch (Throwable e) {
				job.setResult(false, null, e.toString());
			}
			BA.handler.post(() -> _completejob(job));
		});
		return "";
	}

	/** On the main looper: raise "jobdone" (job as sender and argument) on the target's process BA. */
	private static void _completejob(final httpjob job) {
		try {
			final BA t = job._target == null ? null : BA.findProcessBA(job._target);
			if (t == null) {
				Log.w("B4A", "httpjob " + job._jobname + ": target " + job._target + " never started, JobDone dropped");
				return;
			}
			if (!ofRunningProcess(job)) {
				Log.w("B4A", "httpjob " + job._jobname + ": sent by an earlier process, JobDone dropped");
				return;
			}
			t.runWhenActive(() -> t.raiseEvent2(job, true, "JobDone", false, job));
		} finally {
			pending.remove(job);
		}
	}
}
