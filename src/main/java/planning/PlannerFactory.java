/*
 * Provides static factories, each of which builds one concrete planner from a plan context and a
 * request and then returns it hidden behind an anonymous INaviPlanner. That wrapper forwards
 * cancel and execute straight to the delegate, so callers can only start or cancel the planner.
 * The callers cannot reach its other methods. The delegates differ in the callback type they take:
 * a single listener for most, and a callbacks object for the span, replan and indexed variants.
 * Span and indexed planners also get options and an index, and these are set on the delegate
 * before it is wrapped. So they are already in place when execute is first called.
 */
package planning;

import com.didi.hawiinav.v2.request.planner.INaviPlanner;

import navigation.NavTypes;

import planner.CallbackPlanner;
import planner.FastPlanner;
import planner.IndexPlanner;
import planner.RoutePlanner;
import planner.ReplanPlanner;
import planner.SafePlanner;
import planner.SimplePlanner;
import planner.SpanPlanner;
import planner.TimedPlanner;

import plan.PlanContext;
import plan.PlanRequest;

public class PlannerFactory {
    /**
     * This is the only factory without a listener, so any result must be read by other means than
     * a callback.
     */
    public static INaviPlanner createSimple(final PlanContext patch, final PlanRequest planRequest) {
        final SimplePlanner delegate = new SimplePlanner(patch, planRequest);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * The listener passed in goes to the CallbackPlanner constructor unchanged. The wrapper adds
     * no notification of its own.
     */
    public static INaviPlanner createCallback(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Listener callback) {
        final CallbackPlanner delegate = new CallbackPlanner(patch, planRequest, callback);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * FastPlanner is wired exactly like the callback variant, with the same arguments and the same
     * forwarding.
     */
    public static INaviPlanner createFast(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Listener callback) {
        final FastPlanner delegate = new FastPlanner(patch, planRequest, callback);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * Options and index are set before the wrapper exists, so no caller can call execute with them
     * unset. The index is passed as given, with no range check here.
     */
    public static INaviPlanner createSpan(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Callbacks callbacks, final NavTypes.Options options, final int index) {
        final SpanPlanner delegate = new SpanPlanner(patch, planRequest, callbacks);
        delegate.setOptions(options);
        delegate.setIndex(index);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * Only the anonymous wrapper escapes this method, so no caller can reconfigure the
     * RoutePlanner after it is created.
     */
    public static INaviPlanner createRoute(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Listener callback) {
        final RoutePlanner delegate = new RoutePlanner(patch, planRequest, callback);
        return new INaviPlanner() {
            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * SafePlanner takes the same three arguments as the other listener-based planners.
     */
    public static INaviPlanner createSafe(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Listener callback) {
        final SafePlanner delegate = new SafePlanner(patch, planRequest, callback);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * Unlike the other single-callback factories, replanning takes a callbacks object rather than
     * a listener.
     */
    public static INaviPlanner createReplan(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Callbacks callback) {
        final ReplanPlanner delegate = new ReplanPlanner(patch, planRequest, callback);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * This builds the same sequence as createSpan, with options and then index set before
     * wrapping, but it builds an IndexPlanner.
     */
    public static INaviPlanner createIndexed(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Callbacks callbacks, final NavTypes.Options options, final int index) {
        final IndexPlanner delegate = new IndexPlanner(patch, planRequest, callbacks);
        delegate.setOptions(options);
        delegate.setIndex(index);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }

    /**
     * TimedPlanner is built and wrapped with no extra setup, and cancel and execute pass straight
     * through.
     */
    public static INaviPlanner createTimed(final PlanContext patch, final PlanRequest planRequest, final NavTypes.Listener callback) {
        final TimedPlanner delegate = new TimedPlanner(patch, planRequest, callback);
        return new INaviPlanner() {

            public void cancel() {
                delegate.cancel();
            }

            public void execute() {
                delegate.execute();
            }
        };
    }
}
