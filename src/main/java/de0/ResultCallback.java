package de0;

import java.io.IOException;

/** Receives the result of one request, or its failure. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(IOException e);
}
