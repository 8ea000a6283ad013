/*
 * RPC interface that takes a parameter map and delivers event vote detail through the given
 * callback, not a return value.
 */
package keyreport

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

interface VoteDetailService {
    fun requestVoteDetail(params:HashMap<String,Any>,callBack: RpcService.Callback<EventVoteDetail>)
}
