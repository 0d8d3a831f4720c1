// Stand-in for the outside third-party sign-in SDK (com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel): the
// masked phone number the carrier gave, its carrier's mask type and the carrier's terms.
package com.didi.thirdpartylogin.base.onekey;

public class OneKeyPhoneModel {

    public static final int MASK_UNKNOWN = 0;
    public static final int MASK_CMCC = 1;
    public static final int MASK_CUCC = 2;
    public static final int MASK_CTCC = 3;

    private final String phone;
    private final int maskType;
    private final String protocolName;
    private final String protocolUrl;
    private final String vendor;

    public OneKeyPhoneModel(String phone, int maskType, String protocolName, String protocolUrl, String vendor) {
        this.phone = phone;
        this.maskType = maskType;
        this.protocolName = protocolName;
        this.protocolUrl = protocolUrl;
        this.vendor = vendor;
    }

    /** The mask type of a carrier vendor name (CMCC, CUCC, CTCC), MASK_UNKNOWN for others. */
    public static int getMaskType(String vendor) {
        if (vendor == null) {
            return MASK_UNKNOWN;
        }
        String v = vendor.toUpperCase(java.util.Locale.ROOT);
        if (v.contains("CMCC")) return MASK_CMCC;
        if (v.contains("CUCC")) return MASK_CUCC;
        if (v.contains("CTCC")) return MASK_CTCC;
        return MASK_UNKNOWN;
    }

    public String getPhone() {
        return phone;
    }

    public int getMaskType() {
        return maskType;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public String getVendor() {
        return vendor;
    }
}
