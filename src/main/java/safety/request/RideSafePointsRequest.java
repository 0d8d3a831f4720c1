/*
 * A BaseRequest subclass for the ride safe points call, with a fixed API name and two public
 * string fields.
 */
package safety.request;

import com.didichuxing.tracklib.component.http.model.request.BaseRequest;

public class RideSafePointsRequest extends BaseRequest {
    public String extraOne;
    public String extraTwo;

    @Override
    public String getApi() {
        return "lj.dss.d.rideSafePoints";
    }
}
