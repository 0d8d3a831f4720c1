/*
 * Wraps one push message in either of two ways: by copying the header fields of a UnifyReq and
 * parsing its msg_body JSON, or by taking a plain JSONObject as the body with default headers. In
 * both, Gson deserializes the body into the type that TypeResolver resolves from the receiver, and
 * parse errors reach the caller as JsonParseException.
 */
package pg;

import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import push.MsgReceiver;

import org.json.JSONObject;

public final class DmcMsg<T> {
    public final static String LOG_PREFIX = "DmcMsg -> ";

    public String msgId;
    public String msgType;
    public Integer businessId;
    public Integer id;
    public Integer expireTime;
    public String level;
    public String media;
    /**
     * 消息内容，由 msg_body 的 Json 反序列化而来
     */
    public T msgBody;

    public DmcMsg(UnifyReq req, MsgReceiver<T> s) throws JsonParseException {
        id = req.id;
        msgId = req.msg_id;
        msgType = req.msg_type;
        businessId = req.business_id;
        expireTime = req.expire_time;
        level = req.level;
        media = req.media;
        msgBody = new Gson().fromJson(req.msg_body, TypeResolver.resolveTypeArgument(s));
    }

    public DmcMsg(JSONObject jsonObject, MsgReceiver<T> receiver) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        // A bare JSON object carries no headers, so the string fields are set to empty rather than
        // left null and the numeric ones take UnifyReq's defaults.
        msgId = "";
        msgType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        // The body is turned back into text with toString, so Gson parses a string here just as it
        // does msg_body in the other constructor.
        msgBody = new Gson().fromJson(jsonObject.toString(), TypeResolver.resolveTypeArgument(receiver));
    }


    public @interface ErrorCode {
        int CODE_90000 = 90000;
        int CODE_90001 = 90001;
        int CODE_990005 = 990005;
        int CODE_10011 = 10011;
        int CODE_15000 = 15000;
        int CODE_16000 = 16000;
        int CODE_991002 = 991002;
        int CODE_991001 = 991001;
        int CODE_991003 = 991003;
        int CODE_991004 = 991004;
        int CODE_991005 = 991005;
        int CODE_991006 = 991006;
        int CODE_991008 = 991008;
        int CODE_10061 = 10061;
        int CODE_10034 = 10034;
    }

}
