/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package app.sign;

public final class SignKeyLibrary {}
