package keyreport.rpc

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService

import java.util.HashMap

/**
 * 点评相关RPC接口
 */
interface ExpCommentRpc {

    /**
     * 提交点评
     * @param params 请求参数
     */
    fun requestExpComment(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

    /**
     * 点评配置
     * @param params 请求参数
     */
    fun requestExpCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)
}
