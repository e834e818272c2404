package com.quavavo.asn1RT.util;

import com.quavavo.asn1RT.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

/**
 * Provides debugging facilities.
 * <p>
 * It prints out the asn1rt package version and the stack trace information.
 * <p>
 */
public class Report {

	/**
	 * Logs an exception into a new log file created in the directory given as parameter.
	 * <p>
	 * If the specified name is: <br>
	 * - &quot;stdout&quot;, the log is sent to standard output<br>
	 * - &quot;stderr&quot;, the log is sent to error output<br>
	 * - null, empty or a directory that cannot be created, the log file is created in the current directory<br>
	 * - if the log file cannot be created, no exception is thrown and the log is sent to standard output
	 * <p>
	 * @param filename directory in which the exception will be logged into
	 * @param e exception that is logged
	 */
	public static void logException(String filename, Exception e) {
		// openWriter always returns a writer, since each branch assigns one, so no null check is
		// needed.
		PrintWriter stream = openWriter(filename);
		logException(stream, e);
		stream.close();
	}

	/**
	 * Logs an exception into the PrintWriter given as parameter.
	 * <p>
	 * @param stream the PrintWriter on which the log should be set
	 * @param e Exception which should be logged
	 */
	public static void logException(PrintWriter stream, Exception e) {
		stream.println(Version.getFullVersionName());
		stream.println(e.toString());
		e.printStackTrace(stream);
	}

	/*
	 * Open the writer for the given filename.
	 */
	private static PrintWriter openWriter(String filename) {
		PrintWriter outWriter = null;
		if ("stdout".equals(filename)) {
			outWriter = standardWriter(System.out);
		} else if ("stderr".equals(filename)) {
			outWriter = standardWriter(System.err);
		} else {
			// The name carries the current time in milliseconds, so two calls in the same
			// millisecond share one file; appending keeps both logs.
			String fullFilename = Version.getName() + "_"
					+ String.valueOf(System.currentTimeMillis()) + ".log";
			if (filename != null && !"".equals(filename)) {
				try {
					File parentDir = new File(filename);
					// If the directory neither exists nor can be created, the bare name is kept
					// and the file goes to the current directory.
					if (parentDir.exists() || parentDir.mkdirs()) {
						fullFilename = filename + File.separator
								+ fullFilename;
					}
				} catch (Exception e) {					
				}
			}

			try {
				// Opened in append mode with auto-flush on println.
				outWriter = new PrintWriter(new FileOutputStream(
						fullFilename, true), true);
			} catch (Exception e1) {
				System.out.println("!! can't create file '" + fullFilename
						+ "'.");
				// The standard output writers have no auto-flush, so their output is written when
				// the caller closes them.
				outWriter = standardWriter(System.out);
			}

		}
		return outWriter;
	}

	/*
	 * Wrap a standard stream so that closing the writer only flushes it.
	 */
	private static PrintWriter standardWriter(OutputStream out) {
		return new PrintWriter(new FilterOutputStream(out) {
			public void close() throws IOException {
				flush();
			}
		});
	}

}
