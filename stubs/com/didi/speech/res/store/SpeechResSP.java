// Stand-in for the outside speech-resource SDK's store (com.didi.speech.res.store.SpeechResSP): keeps, per
// resource type, the local path and version in SharedPreferences; a type never stored points at
// <files>/speech_res/<type> with an empty version.
package com.didi.speech.res.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class SpeechResSP {

    public static final SpeechResSP instance = new SpeechResSP();

    static final String PREFS = "speech_res";

    private SharedPreferences prefs;
    private File root;

    private SpeechResSP() {
    }

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        root = new File(app.getFilesDir(), "speech_res");
    }

    public synchronized File defaultFile(String type) {
        return new File(root, type);
    }

    public synchronized void save(String type, String path, String version) {
        prefs.edit().putString(type + ".path", path).putString(type + ".version", version).apply();
    }

    public synchronized AssistantRes getAssistantRes(String type) {
        return new AssistantRes(type, path(type), prefs.getString(type + ".version", ""));
    }

    public synchronized TTSRes getTtsRes(String type) {
        return new TTSRes(type, path(type), prefs.getString(type + ".version", ""));
    }

    private String path(String type) {
        return prefs.getString(type + ".path", defaultFile(type).getAbsolutePath());
    }
}
