/*
 * Small interfaces that let audio modules start and stop, take error listeners, pass PCM chunks to
 * registered listeners, accept external 16 kHz PCM input and hand finished files along.
 */
package yf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface ProcessContracts {
    interface ProcessModule {
        void start();

        void stop();

        boolean isStarted();
    }

    interface ErrorListenerSetter {
        void setErrorListener(AudioRecorder.ErrorListener listener);
    }

    interface PcmChunkListener {
        /**
         * PCM 数据块
         *
         * @param data   PCM块
         * @param length 有效数据长度
         */
        void onPcmChunk(byte[] data, int length);
}

    interface PcmSinkRegistry {
        void addPcmListener(PcmChunkListener listener);

        void removePcmListener(PcmChunkListener listener);
    }

    interface PathSink {
        void onFileReady(File file);
    }

    /** 外部写入 16kHz PCM。 */
    interface Pcm16kSource {
        void onPcm16kFeed(byte[] data, int length);

        /**
         * A source is given a provider setter, while the setter adds and removes sources, so each
         * side can reach the other.
         */
        void setPcm16kProvider(Pcm16kProviderSetter provider);
    }

    interface Pcm16kProviderSetter {
        void addSource(Pcm16kSource source);

        void removeSource(Pcm16kSource source);
}

    interface PcmCallbackSetter {
        void setPcmCallback(PcmCallback callback);
}

    interface PcmCallback {
        void onPcmData(byte[] data, int length);
}

    /**
     * FileSink extends PathSink, so a file sink also receives ready files; getOutputFile is marked
     * non-null, while getInputFile and the argument to deleteFile may be null.
     */
    interface FileSink extends PathSink { void setInputFile(File pcmInputFile);
        @Nullable File getInputFile();
        @NonNull File getOutputFile();
        boolean deleteFile(@Nullable File file); }
    interface FileStage { void setSink(FileSink sink); void finish(); }
}
