/*
 * Displays a text field's content as mask characters while keeping its length. getTransformation
 * wraps the source in a view where every position reads as the first character of the mask.
 */
package password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {
    public String mask;

    public MaskTransformation(String mask) {
        this.mask = mask;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    public class MaskedText implements CharSequence {
        public CharSequence text;

        public MaskedText(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return text.length();
        }

        // Every character is shown as the first character of the mask.
        @Override
        public char charAt(int index) {
            // The mask must be non-empty whenever a character is read, or this throws. For
            // example, source "abc" with mask "*" reads as "***".
            return mask.charAt(0);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Sub-sequences stay masked because each one wraps the matching slice of the source.
            return new MaskedText(text.subSequence(start, end));
        }
    }
}
