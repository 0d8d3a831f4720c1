/*
 * One registry serves the whole process. A reader SDK registers its Creator, and createReader then
 * hands each request to that Creator.
 */
package app.identity.core;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

import app.identity.reader.IdCardReader;
import app.identity.settings.ReaderSettings;

/**
 * Creates id-card readers through the reader creator that the reader SDK registered.
 */
public class ReaderRegistry {

    /** Makes a reader for the given SDK parameters and settings. */
    public interface Creator {
        IdCardReader createReader(EidlinkInitParams params, ReaderSettings settings);
    }

    private static final ReaderRegistry INSTANCE = new ReaderRegistry();

    /**
     * The field is volatile so that a creator registered on one thread is seen on others. A later
     * register replaces the earlier creator.
     */
    private volatile Creator creator;

    public static ReaderRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Creator creator) {
        this.creator = creator;
    }

    /** Null while no reader SDK has registered a creator. */
    public IdCardReader createReader(EidlinkInitParams params, ReaderSettings settings) {
        // Reading the field once means the null check and the call use the same creator, even if
        // register runs in between.
        Creator c = creator;
        return c == null ? null : c.createReader(params, settings);
    }
}
