/*
 * Describes a multipart upload. The context and URL go to TransEntry with a fixed third argument
 * of 1. Files are collected in the inherited files list, and an optional listener receives the
 * response body.
 */
package drariza;

import android.content.Context;

import com.anbase.downup.trans.TransEntry;
import com.anbase.downup.uploads.FileWrapper;

public class UploadRequest extends TransEntry {
    public ResultListener listener;

    public UploadRequest(Context context, String url) {
        super(context, url, 1);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * The wrapper takes the mime type before the filename, so the argument order differs from this
     * method's.
     */
    public void addFile(String paramName, String filename, String mime,
            String saveName) {
        files.add(new FileWrapper(paramName, mime, filename,
                saveName));
    }

    public interface ResultListener {
        void onResult(String result);
    }

}
