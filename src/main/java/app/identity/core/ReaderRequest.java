package app.identity.core;

/**
 * A request to read the information of an id card.
 */
public class ReaderRequest {
}
