// Stand-in for the outside config-toggle SDK (com.didichuxing.apollo.sdk.IToggle): one toggle of the
// Apollo stand-in store, its allow flag and its experiment (empty for an allowed toggle set without one,
// null for a disallowed one).
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

import java.util.Collections;

public class IToggle {

    private final String name;
    private final boolean allow;
    private final Experiment experiment;

    public IToggle(String name, boolean allow, JSONObject experiment) {
        this.name = name;
        this.allow = allow;
        // An allowed toggle always has an experiment: one with no params when it comes without one.
        this.experiment = experiment != null ? new Experiment(experiment)
                : allow ? new Experiment(new JSONObject(Collections.singletonMap("params", new JSONObject()))) : null;
    }

    public String getName() {
        return name;
    }

    public boolean allow() {
        return allow;
    }

    public boolean isAllowed() {
        return allow;
    }

    public Experiment getExperiment() {
        return experiment;
    }

    @Override
    public String toString() {
        return "IToggle{" + name + ", allow=" + allow + ", experiment=" + experiment + "}";
    }
}
