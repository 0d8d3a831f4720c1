// Stand-in for the outside speech-resource SDK's record (com.didi.speech.res.store.AssistantRes): a resource type, the
// local file it is kept in and its version.
package com.didi.speech.res.store;

public class AssistantRes {

    public final String type;
    public final String path;
    public final String version;

    public AssistantRes(String type, String path, String version) {
        this.type = type;
        this.path = path;
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }
}
