/*
 * Base RPC callback for data responses that ignores failures and passes each success to
 * CommonParams listeners.
 */
package app.net;

import com.didi.drivingrecorder.net.http.DataResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class DataCallback<R extends DataResponse> implements RpcService.Callback<R> {
    @Override
    public void onFailure(IOException e) {
    }

    @Override
    public void onSuccess(R r) {
        CommonParams.dispatchResponse(r);
    }
}
