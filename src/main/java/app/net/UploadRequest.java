/*
 * Describes one file upload: its request object, a file name, an optional form field name and part
 * size, and content taken from a file path, a byte array or a stream. Builder collects the shared
 * settings, and each of its fromFile, fromBytes and fromStream methods builds a request with that
 * one content source set.
 */
package app.net;

import com.squareup.okhttp.internal.io.OkInputStream;

import java.io.File;

/**
 * 上传请求
 */
public class UploadRequest {
    /**
     * The Builder's from methods set only one of filePath, fileContent and stream, and the other
     * two stay null.
     */
    public String filePath;
    public byte[] fileContent;
    public OkInputStream stream;
    public Object request;
    public String fileName;
    public String fieldName;
    /**
     * Stays 0 when the builder never sets it.
     */
    public int partSize;

    public UploadRequest() {

    }

    public String getFieldName() {
        return fieldName;
    }

    public int getPartSize() {
        return partSize;
    }

    public byte[] getFileContent() {
        return fileContent;
    }

    public OkInputStream getStream() {
        return stream;
    }

    public Object getRequest() {
        return request;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        public Object request;
        public String fileName;
        public int partSize;
        public String fieldName;

        /**
         * request and fileName reject null at once, while fieldName and partSize accept any value.
         */
        public Builder setRequest(Object request) {
            if (request == null) {
                throw new NullPointerException("request param is null");
            }
            this.request = request;
            return this;
        }

        public Builder setFileName(String fileName) {
            if (fileName == null) {
                throw new NullPointerException("fileName param is null");
            }
            this.fileName = fileName;
            return this;
        }

        public Builder setPartSize(int partSize) {
            this.partSize = partSize;
            return this;
        }

        public Builder setFieldName(String fieldName) {
            this.fieldName = fieldName;
            return this;
        }

        public UploadRequest fromBytes(byte[] bytes) {
            if (bytes == null) {
                throw new NullPointerException("fileContent is null");
            }
            // build validates the settings first, so a missing request or fileName throws before
            // the byte array is attached.
            UploadRequest ur = build();
            ur.fileContent = bytes;
            return ur;
        }

        public UploadRequest fromStream(OkInputStream stream) {
            if (stream == null) {
                throw new NullPointerException("stream is null");
            }
            UploadRequest ur = build();
            ur.stream = stream;
            return ur;
        }

        public UploadRequest fromFile(File file) {
            if (file == null) {
                throw new NullPointerException("file is null");
            }
            UploadRequest ur = build();
            // Only the absolute path is kept; the file is not opened or checked for existence
            // here.
            ur.filePath = file.getAbsolutePath();
            return ur;
        }

        /**
         * Copies the builder fields into a new request, then throws NullPointerException if
         * fileName or request was never set. Called directly, it returns a request with no content
         * source.
         */
        public final UploadRequest build() {
            UploadRequest ur = new UploadRequest();
            ur.request = this.request;
            ur.partSize = this.partSize;
            ur.fileName = this.fileName;
            ur.fieldName = this.fieldName;
            if (fileName == null) {
                throw new NullPointerException("fileName param is null");
            }
            if (request == null) {
                throw new NullPointerException("request param is null");
            }
            return ur;
        }
    }
}
