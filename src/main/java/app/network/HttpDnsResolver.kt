/*
 * Resolves a set of hostnames through the HTTP DNS server configured in HttpDnsManager. It posts
 * all the names in one form field and hands the DNS records to a callback asynchronously. An empty
 * hostname set gets an empty list immediately. Otherwise the OkHttp callback delivers either the
 * filtered records or an empty list when the request fails, the status or server code is wrong,
 * parsing throws or no usable records remain.
 */
package app.network

import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.data.DnsResponse
import com.didiglobal.lolly.data.IpRecord

import java.io.IOException
import java.util.ArrayList

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

internal object HttpDnsResolver {
    const val tag: String = "HttpSender"

    @JvmStatic
    fun resolve(hostnameList: Set<String>, dnsCallback: (dns: List<DnsRecord>) -> Unit) {
        if (hostnameList.isEmpty()) {
            dnsCallback.invoke(ArrayList<DnsRecord>())
            return
        }
        // The uid goes into the URL only when it is non-empty. For an empty uid, takeIf yields
        // null, and string templating writes the text null.
        val urlPrefix = "${HttpDnsManager.config()!!.serverUrl}?v=1.0.0&ipv6=1&uid=${HttpDnsManager.config()!!.uid.takeIf { it.isNotEmpty() }}"
        val hosts = StringBuilder()
        // Hostnames are joined with single spaces in the set's iteration order, so {a.com, b.com}
        // becomes "a.com b.com".
        hostnameList.forEachIndexed { index, item ->
            if (index != 0) hosts.append(" ")
            hosts.append(item)
        }
        val reqBody = FormBody.Builder()
            .add("hosts", hosts.toString())
            .build()
        val req = Request.Builder()
            .url(urlPrefix)
            .post(reqBody)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        HttpDnsManager.config()!!.okHttpClient.newCall(req).enqueue(object :Callback{
            override fun onFailure(call: Call, e: IOException) {
                HttpLogger.error(tag, "onFailure", e)
                dnsCallback.invoke(ArrayList<DnsRecord>())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (response.code() == 200) {
                        val body = response.body()?.string()
                        val dnsResponse = JsonParser.gson.fromJson(body, DnsResponse::class.java)
                        // Records with an empty host or a ttl of zero or less are discarded before
                        // the success check.
                        val dns = dnsResponse.data?.filter { it.host.isNotEmpty() && it.ttl > 0 }
                        // Success needs server code 0 and at least one surviving record. Otherwise
                        // control falls through to the empty-list callback after the try block.
                        if (dnsResponse.code == 0 && !dns.isNullOrEmpty()) {
                            //为空时，设置为空ipv4/v6
                            dns.forEach {
                                if (it.ips.isNullOrEmpty()) {
                                    it.ips = arrayListOf<IpRecord>()
                                }
                            }

                            dnsCallback.invoke(dns)
                            return
                        }
                    }
                } catch (e: Exception) {
                    HttpLogger.error(tag, "onResponse error", e)
                } finally {
                    // The response is closed in finally on every path, including the early return
                    // after success.
                    response.close()
                }
                dnsCallback.invoke(ArrayList<DnsRecord>())
            }

        })
    }
}
