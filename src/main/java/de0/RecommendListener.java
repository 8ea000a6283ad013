package de0;

import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

/** Receives the answer of a recommend request, or its failure. */
public interface RecommendListener {
    void onSuccess(RpcRecSug rpcRecSug);

    void onFailure(IOException e);
}
