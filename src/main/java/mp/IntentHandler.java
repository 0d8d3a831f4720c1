package mp;

import android.content.Context;
import android.content.Intent;

/**
 * The handler gets the intent with a context and reports through the boolean whether it acted on
 * it.
 */
public interface IntentHandler {
    /**
     * 当检测到有需要处理的intent时，判定是否能够处理
     * @return handled or not
     */
    boolean handle(Intent intent, Context context);
}
