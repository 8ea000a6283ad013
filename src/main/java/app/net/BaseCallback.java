/*
 * Base RPC callback that ignores failures and passes each successful response to every listener
 * registered in CommonParams.
 */
package app.net;

import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public abstract class BaseCallback<T extends BaseResponse> implements RpcService.Callback<T> {
    @Override
    public void onFailure(IOException e) {
    }

    @Override
    public void onSuccess(T t) {
        CommonParams.dispatchResponse(t);
    }
}
