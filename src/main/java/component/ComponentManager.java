package component;

/** Runs the components of a procedure flow; the current one is held in FlowConstants. */
public class ComponentManager {
}
