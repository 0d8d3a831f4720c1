/*
 * Declares one call passing a Context and an integer state.
 */
package app.ralbera;

import android.content.Context;

@rz.ServiceInterface
public interface StateDetectorApi {

    void notifyState(Context context, int state);

}
