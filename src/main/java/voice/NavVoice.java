package voice;

/** One navigation voice prompt: the text to speak. */
public class NavVoice {
    public String text;

    public NavVoice(String text) {
        this.text = text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "NavVoice{text='" + text + "'}";
    }
}
