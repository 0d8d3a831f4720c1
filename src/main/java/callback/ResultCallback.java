package callback;

/** Told the result of a procedure flow; held in FlowConstants while the flow runs. */
public interface ResultCallback {
}
