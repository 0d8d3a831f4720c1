/*
 * A mutable prompt record. The text-only constructor leaves type 0 and file and extra null, and
 * toString shows just the text, for example NavVoice{text='Turn left'}.
 */
package voice;

/** One navigation voice prompt: the text to speak. */
public class NavVoice {
    public int type;
    public String text;
    /** A recorded sound to play in place of speaking the text, or null. */
    public String file;
    public String extra;

    public NavVoice(String text) {
        this.text = text;
    }

    public NavVoice(int type, String text, String file, String extra) {
        this.type = type;
        this.text = text;
        this.file = file;
        this.extra = extra;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "NavVoice{text='" + text + "'}";
    }
}
