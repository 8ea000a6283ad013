/*
 * RPC interface whose two calls each take a parameter map and deliver either a comment result or a
 * comment config.
 */
package keyreport

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface ExpCommentService {
    /**
     * The callback, not a return value, carries the outcome.
     */
    fun requestCommentResult(params:HashMap<String,Any>,callBack: RpcService.Callback<ExpCommentResult>)
    fun requestCommentConfig(params:HashMap<String,Any>,callBack: RpcService.Callback<ExpCommentConfig>)
}
