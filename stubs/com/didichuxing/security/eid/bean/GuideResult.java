// Stand-in for the outside eID verification SDK's message (com.didichuxing.security.eid.bean.GuideResult): a JSON
// body of the eID service, written and read with Gson.
package com.didichuxing.security.eid.bean;

public class GuideResult {
}
