/*
 * Builds readers by handing the SDK init parameters and reader settings straight to the object
 * returned by ReaderRegistry.getInstance(), keeping no state itself.
 */
package app.identity.reader;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

import app.identity.core.ReaderRegistry;
import app.identity.settings.ReaderSettings;

/**
 * 读卡器工厂
 *
 */
public class IdCardReaderFactory {

    public static IdCardReader create(EidlinkInitParams params, ReaderSettings settings) {
        return ReaderRegistry.getInstance().createReader(params, settings);
    }

}
