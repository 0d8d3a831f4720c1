package assistant.core;

/** One voice-assistant session, handed to its callback. */
public class VoiceSession {
}
