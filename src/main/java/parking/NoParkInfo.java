package parking;

/** A no-parking zone on the route ahead. */
public class NoParkInfo {
}
