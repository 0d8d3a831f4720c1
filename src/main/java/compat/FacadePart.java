package compat;

/** The base of the generated file facades. */
public class FacadePart {
}
