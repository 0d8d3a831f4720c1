package voice;

/** Where the navigation's voice guidance comes from. */
public class VoiceSource {
}
