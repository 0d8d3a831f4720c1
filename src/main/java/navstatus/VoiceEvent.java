package navstatus;

/** A voice-guidance event of the navigation. */
public class VoiceEvent {
}
