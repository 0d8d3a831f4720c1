package keyreport.rpc

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * 事件投票RPC接口
 */
interface EventVoteRpc {

    /**
     * 投票
     * @param params 请求参数
     */
    fun requestEventVote(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)
}
