package navstatus;

/** A navigation status change, as the navigation listener receives it. */
public class StatusInfo {
}
