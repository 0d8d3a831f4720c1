/*
 * A chain positioned at index hands the request to that interceptor, wrapped in a new chain
 * positioned one step further. An interceptor either calls proceed to pass the request on or
 * returns its own answer.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import app.hybrid.intercept.Interceptor2
import db.InterceptRequestWrapper
import db.InterceptResponse

/** Runs the interceptors from index on; each may answer or proceed to the next. Past the last: null. */
class InterceptChain(
    private val interceptors: List<Interceptor2>,
    private val index: Int,
    private val request: InterceptRequestWrapper
) : Interceptor2.Chain {
    override fun request(): InterceptRequestWrapper = request

    override fun proceed(request: InterceptRequestWrapper): InterceptResponse? {
        // For example, with two interceptors a chain at index 2 answers null, which ends the walk.
        if (index >= interceptors.size) return null
        return interceptors[index].intercept2(InterceptChain(interceptors, index + 1, request))
    }
}
