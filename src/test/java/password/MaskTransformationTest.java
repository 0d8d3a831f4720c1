/*
 * Checks that MaskTransformation returns a sequence as long as the input with every character
 * replaced by the mask, and that subSequence keeps that masking rather than exposing the original
 * text.
 */
package password;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The password mask: every character, also of a part, shows as the mask character. */
public class MaskTransformationTest {
    @Test
    public void wholeTextAndPartsAreMasked() {
        CharSequence masked = new MaskTransformation("*").getTransformation("abc", null);
        assertEquals(3, masked.length());
        assertEquals('*', masked.charAt(1));
        CharSequence part = masked.subSequence(0, 2);
        assertEquals(2, part.length());
        assertEquals('*', part.charAt(0));
        assertEquals('*', part.charAt(1));
    }
}
