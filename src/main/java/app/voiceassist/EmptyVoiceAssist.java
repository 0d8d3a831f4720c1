/*
 * Empty class with no fields or methods.
 */
package app.voiceassist;

public class EmptyVoiceAssist {
}
