package app.poi;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcServiceFactory;

/** Base of the app's RPC services: holds the factory that creates their call interfaces. */
public class BaseRpcService {

    public final RpcServiceFactory factory;

    public BaseRpcService(Context context) {
        factory = new RpcServiceFactory(context);
    }
}
