/*
 * Sends a multipart/form-data request body for an upload entry and passes the reply to the entry's
 * listener. transferData writes the parameters, then each file, then the entry's ending bytes, in
 * that order, and only then checks the response code. Every part starts with the entry's start
 * separator. File bytes are copied in BUFFER_SIZE chunks, and each chunk updates uploadedSize and
 * reports progress.
 */
package drariza;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.HttpResponse;
import com.anbase.downup.ResponseReader;
import com.anbase.downup.trans.TransEntry;
import com.anbase.downup.trans.TransInfo;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

public class UploadTask extends TransThread {

	public static final int BUFFER_SIZE = 4 * 1024;

	public UploadTask(Context context, TransInfo executionState,
			TransEntry entry) {
		super(context, executionState, entry);
	}

	/**
	 * The separator comes before each encoded name/value pair, so the parts stay delimited; an
	 * empty list writes nothing.
	 */
	public final void writeParams(OutputStream out) throws IOException {
		List<Pair<String, String>> list = entry.getParams();
		byte[] startSp = entry.startSeparator;
		if (!list.isEmpty()) {
			for (Pair<String, String> p : list) {
				out.write(startSp, 0, startSp.length);
				byte[] content = entry.encodeParam(p.first,
						p.second);
				out.write(content, 0, content.length);
			}
		}
	};
	
	@Override
	public void addRequestHeaders(final Embed embed,
			HttpRequest request)
			throws UnsupportedEncodingException {
		// The connection is closed after the request when there are no files and kept alive when
		// there are files; Content-Type carries entry.boundary for the parts.
		if(request.getEntry().files.size() < 1){
			request.addHeader("Connection", "close");
		} else {
			request.addHeader("Connection", "Keep-Alive");
		}
		request.addHeader("ENCTYPE", "multipart/form-data");
		request.addHeader("Content-Type", "multipart/form-data; boundary="
				+ entry.boundary);
	};

	@Override
	public void transferData(ExecutionState executionState, final Embed embed,
			HttpResponse response) throws StopRequestException,
			IOException, RetryException {
		// The response code is read only after the ending bytes have been written, so the whole
		// body goes out first.
		OutputStream out = response.getOutputStream();
		writeParams(out);
		writeFiles(out, executionState, embed);
		byte[] ending = entry.getEnding();
		out.write(ending, 0, ending.length);

		checkResponse(response);
	}

	// checks the response code and passes the response body to the listener
	public final void checkResponse(HttpResponse response)
			throws IOException, StopRequestException {
		// Only 200 and 206 count as success; any other code throws StopRequestException carrying
		// that code. The body is read only when a listener is set, and the cast requires the entry
		// to be an UploadRequest.
		int hc = response.getResponseCode();
		if (hc == HttpURLConnection.HTTP_PARTIAL
				|| hc == HttpURLConnection.HTTP_OK) {
			if(((UploadRequest) entry).listener != null) {
				String res = ResponseReader.readString(response.getBody());
				((UploadRequest) entry).listener.onResult(res);
			}
		} else {
			throw new StopRequestException(hc, "http error " + hc);
		}
	}
	
	public final void closeQuietly(InputStream input) {
		try {
			if (input != null)
				input.close();
		} catch (Exception ignore) {
		}
	}

	/**
	 * For an empty list the sum is 0.
	 */
	public final long sumFileLengths(List<FileWrapper> files) {
		long size = 0L;
		for (FileWrapper file : files) {
			size += file.getLength();
		}
		return size;
	}

	public final void writeFiles(OutputStream out, ExecutionState executionState,
			final Embed embed) throws IOException,
			StopRequestException {
		List<FileWrapper> files = entry.files;
		byte[] startSp = entry.startSeparator;
		// totalSize is set before any file bytes are written, so it is already known when progress
		// is first reported.
		long sum = sumFileLengths(files);
		entry.totalSize = sum;
		entry.totalSize = sum;
		for (FileWrapper file : files) {
			out.write(startSp, 0, startSp.length);
			byte[] content = file.getHeader();
			out.write(content, 0, content.length);

			// write file content.
			InputStream is = file.getInputStream();
			byte[] data = new byte[BUFFER_SIZE];
			int count;
			try {
				// Reads until read returns 0 or less. A 10000-byte file gives chunks of 4096, 4096
				// and 1808, and uploadedSize grows by each one. checkStopped runs after every
				// chunk, and finally closes the stream even if a write or checkStopped throws.
				while ((count = is.read(data, 0, data.length)) > 0) {
					out.write(data, 0, count);	
					entry.uploadedSize += count;
					reportProgress(entry, embed);
					if (count > 0) {
						executionState.gotData = true;
					}
					FLog.log("TransManager", "upload " + entry.uploadedSize
							+ " for " + entry.url);
					checkStopped();
				}
			} finally {
				closeQuietly(is);
			}
		}
	}
}
