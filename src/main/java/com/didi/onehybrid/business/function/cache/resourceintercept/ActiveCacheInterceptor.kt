/*
 * Serves a request from the in-memory active cache when its key is present and cached; otherwise
 * it passes the request down the chain and stores any non-null response under that key. A cache
 * hit has its type set to 5 before it is returned.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import android.os.Build
import androidx.annotation.RequiresApi
import bc.LogUtil
import app.hybrid.intercept.Interceptor2
import db.InterceptResponse

class ActiveCacheInterceptor : Interceptor2{
    private val tag = "ActiveCacheInterceptor"

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    override fun intercept2(chain: Interceptor2.Chain): InterceptResponse? {
        val request = chain.request()
        val url = request.url?.toString()
        val key = request.key
        // An empty key skips both the lookup and the store.
        if(key.isNotEmpty()){
            val cache = ActiveLruCacheManager.get(key)
            if(cache!=null){
                LogUtil.info(tag, "Activate cache is hit $url")
                return cache.apply { this.type = 5 }
            }
        }
        val res = chain.proceed(request)
        if(key.isNotEmpty() && res!=null){
            LogUtil.info(tag, "Activate cache put $url")
            ActiveLruCacheManager.put(key, res)
        }
        return res
    }
}
