/*
 * Stand-in for the B4A runtime's File keyword (files and folders over java.io, the APK assets
 * through the "AssetsDir" marker folder) and its stream, text reader and text writer wrappers.
 * Text is UTF-8. All members are static; Common.File reaches them through an instance.
 */
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getAbsolutePath();
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	private static java.io.File file(String dir, String name) {
		return new java.io.File(dir, name);
	}

	private static InputStream open(String dir, String name) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(name);
		return new FileInputStream(file(dir, name));
	}

	/** True for an existing file or folder (or asset). */
	public static boolean Exists(String dir, String name) {
		if (ASSETS.equals(dir)) {
			try {
				open(dir, name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return file(dir, name).exists();
	}

	public static boolean Delete(String dir, String name) {
		return file(dir, name).delete();
	}

	/** Length of the file in bytes, 0 when missing. */
	public static long Size(String dir, String name) {
		return file(dir, name).length();
	}

	/** Creates dir (and missing parents) inside parent. */
	public static void MakeDir(String parent, String dir) {
		file(parent, dir).mkdirs();
	}

	/** Names of the files and folders in dir; an uninitialized List when dir can't be listed (like B4A). */
	public static List ListFiles(String dir) {
		List l = new List();
		String[] names = new java.io.File(dir).list();
		if (names != null)
			l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
		return l;
	}

	/** Copies a file (or asset) over the destination, which is overwritten. The folder must exist. */
	public static void Copy(String dirSrc, String src, String dirDst, String dst) throws IOException {
		InputStream in = open(dirSrc, src);
		try {
			OutputStream out = new FileOutputStream(file(dirDst, dst));
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) > 0)
					out.write(buf, 0, n);
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper w = new InputStreamWrapper();
		w.setObject(open(dir, name));
		return w;
	}

	/** Opens the file for writing; missing folders are not created (an IOException surfaces). */
	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(file(dir, name), append));
		return w;
	}

	public static String ReadString(String dir, String name) throws IOException {
		TextReaderWrapper r = new TextReaderWrapper();
		r.Initialize(open(dir, name));
		try {
			return r.ReadAll();
		} finally {
			r.Close();
		}
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		TextWriterWrapper w = new TextWriterWrapper();
		w.Initialize(new FileOutputStream(file(dir, name)));
		w.Write(text);
		w.Close();
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, or null at the end of the stream. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public String ReadAll() throws IOException {
			StringBuilder sb = new StringBuilder();
			char[] buf = new char[8192];
			int n;
			while ((n = getObject().read(buf)) > 0)
				sb.append(buf, 0, n);
			return sb.toString();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
		public void Initialize(OutputStream out) {
			setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
		}

		public void Write(String text) throws IOException {
			getObject().write(text);
		}

		/** Writes text and "\n". */
		public void WriteLine(String text) throws IOException {
			getObject().write(text + "\n");
		}

		/** Flushes and closes the stream; the wrapper stays initialized. */
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
