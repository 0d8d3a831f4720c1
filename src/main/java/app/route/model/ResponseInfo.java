/*
 * Result holder for a message, a code and a type. The no-argument constructor sets type, not code,
 * to CODE_SUCCESS (3), so code stays 0 and message starts empty. The three-argument constructor
 * stores its values as given, with no check against the two named constants.
 */
package app.route.model;

public class ResponseInfo {
    public String message;
    public int code;
    public int type;

    public static final int CODE_SUCCESS = 3;
    public static final int CODE_FAILURE = 4;

    public ResponseInfo() {
        this.message = "";
        this.type = CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResponseInfo(String message, int code, int type) {
        this.message = message;
        this.code = code;
        this.type = type;
    }
}
