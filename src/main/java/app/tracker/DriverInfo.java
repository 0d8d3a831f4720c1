/*
 * Holds one driver's identity, business type, country and coordinate, copied from an
 * ITrackerContext by loadFull. saveTo stores the encoded country code and coordinate in
 * SharedPreferences. loadCountryCode and loadCoordinate read them back decoded, so isSameCountry
 * and isSameCoordinate can compare the saved values with the current fields. Each key is built
 * from driverId followed by a constant, so driverId must be set before saving or loading. With a
 * null id, the key begins with the text null.
 */
package app.tracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.ExtraData;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;

import codec.StringCodec;
import util.PrefKeys;
import util.TrackUtils;

public class DriverInfo {
    public String token = null;
    public String driverId = null;
    public int bizType = -1;
    public int dataSourceType;
    public String prefix = "";// 拼在 driverId 前的前缀
    public String countryCode;
    public String coordinate;
    public String extraId;


    public int getBizType() {
        return bizType;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getExtraId() {
        return extraId;
    }

    /**
     * A field whose source is null keeps its previous value, so calling this again does not clear
     * stale data.
     */
    public void loadFull(ITrackerContext ctx, ExtraData extra) {

        if (ctx != null) {
            this.token = ctx.getToken();
            this.driverId = ctx.getDriverId();
            this.bizType = ctx.getBizType();
            this.dataSourceType = ctx.getDataSourceType();

            Country country = ctx.getCountry();
            if (country != null) {
                this.countryCode = country.getCode();
            }

            GPSCoordinate loc = ctx.getGPSCoordinate();
            if (loc != null) {
                this.coordinate = loc.toCoordinateString();
            }

            // The C prefix is set only when the app source is hitchhiking and bizType is 0x103.
            // Nothing resets prefix, so a later load with other values keeps an earlier C.
            if (ctx.getAppSource() == AppSource.DIDI_HITCHHIKING) {
                if (bizType == Constants.HitchhikingBiz.HITCHHIKING_BIZ_TYPE) {
                    prefix = "C";
                }
            }
        }

        if (extra != null) {
            this.extraId = extra.getId();
        }
    }

    public final String loadCountryCode(Context ctx) {
        String countryCode = TrackUtils.getPreferences(ctx).getString(
                PrefKeys.create(this.driverId + Constants.SP_KEY_DRIVER_COUNTRY
                ), null);
        // A missing key gives null, which is passed to StringCodec.decode unchanged.
        String country = StringCodec.decode(countryCode);
        return country;
    }

    public final String loadCoordinate(Context ctx) {
        String encodedCoordinate = TrackUtils.getPreferences(ctx).getString(PrefKeys.create(this.driverId + Constants.SP_KEY_DRIVER_COORDINATE), null);
        String decodedCoordinate = StringCodec.decode(encodedCoordinate);
        return decodedCoordinate;
    }

    public String getToken() {
        return this.token;
    }

    public boolean isSameCountry(Context ctx) {
        String saved = this.loadCountryCode(ctx);
        // TextUtils.equals treats two nulls as equal, so this returns true when nothing is saved
        // and no current code is set.
        if (TextUtils.equals(this.countryCode, saved)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isSameCoordinate(Context ctx) {
        String saved = this.loadCoordinate(ctx);
        if (TextUtils.equals(this.coordinate, saved)) {
            return true;
        } else {
            return false;
        }
    }

    public int getDataSourceType() {
        return this.dataSourceType;
    }

    public void saveTo(Context ctx) {


        SharedPreferences.Editor editor = TrackUtils.getEditor(ctx);

        // Null or empty values are skipped instead of written, so an older saved value stays in
        // place.
        if (!TextUtils.isEmpty(this.countryCode)) {
            editor.putString(PrefKeys.create(this.driverId + Constants.SP_KEY_DRIVER_COUNTRY),
                    StringCodec.encode(this.countryCode));
        }
        if (!TextUtils.isEmpty(this.coordinate)) {
            editor.putString(PrefKeys.create(this.driverId + Constants.SP_KEY_DRIVER_COORDINATE),
                    StringCodec.encode(this.coordinate));
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // without reporting failure.
        editor.apply();
    }

    /**
     * Example: prefix C and driverId 42 give C42. With no prefix, the bare id is returned, which
     * may be null.
     */
    public String getDriverIdWithPrefix() {
        if (TextUtils.isEmpty(prefix)) {
            return this.driverId;
        } else {
            return prefix + this.driverId;
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Same as loadFull without extra data, so extraId keeps its previous value.
     */
    public void loadFrom(ITrackerContext ctx) {
        this.loadFull(ctx,null);
    }
}
