// Stand-in for the location SDK's candidate location (com.didichuxing.bigdata.dp.locsdk.LocData): a candidate's
// confidence and its transition probability.
package com.didichuxing.bigdata.dp.locsdk;

public class LocData {
    public double confidence;
    public double transprob;
}
