/*
 * Delivers a result that may carry files, raw bytes or both, or reports an error or a
 * cancellation.
 */
package app.callback;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface DataCallback {
    void onSuccess(@NonNull Result result);
    
    void onError(Exception e);
    
    void onCancel();
    
    class Result {
        public List<File> files;
        public byte[] bytes;
    }

}
