// Stand-in for the outside POI SDK (com.sdk.poibase.PoiSelectParam): the parameters of a POI selection page: the address parameters plus caller, entrance page and confirm-page type.
package com.sdk.poibase;

public class PoiSelectParam<F, C> extends AddressParam<F, C> {

    public String callerId;
    public String entrancePageId;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
}
