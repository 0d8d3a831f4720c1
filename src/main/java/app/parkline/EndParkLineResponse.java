package app.parkline;

/** The map service's answer to an end-park-line request. */
public class EndParkLineResponse {
}
