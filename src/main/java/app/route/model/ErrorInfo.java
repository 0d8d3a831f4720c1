/*
 * Plain holder pairing an error name and message with a numeric code, all set by the constructor.
 */
package app.route.model;

public class ErrorInfo{
    public String name;
    public String message;
    public int code;

    public ErrorInfo(String name, String message, int code) {
        this.name = name;
        this.message = message;
        this.code = code;
    }
}
