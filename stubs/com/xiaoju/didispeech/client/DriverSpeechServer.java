// Stand-in for the outside speech-assistant SDK (com.xiaoju.didispeech.client.DriverSpeechServer): hands out one
// assistant client per name.
package com.xiaoju.didispeech.client;

import android.content.Context;

import com.xiaoju.didispeech.factory.AssistantClient;

import java.util.HashMap;
import java.util.Map;

public final class DriverSpeechServer {

    private static DriverSpeechServer instance;

    private final Context context;
    private final Map<String, AssistantClient> clients = new HashMap<>();

    private DriverSpeechServer(Context context) {
        this.context = context;
    }

    public static synchronized DriverSpeechServer getInstance(Context context) {
        if (instance == null) {
            instance = new DriverSpeechServer(context);
        }
        return instance;
    }

    public synchronized AssistantClient createClient(String name) {
        AssistantClient client = clients.get(name);
        if (client == null || client.isReleased()) {
            client = new AssistantClient(context, name);
            clients.put(name, client);
        }
        return client;
    }
}
