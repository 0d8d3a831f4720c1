/*
 * Matches wildcards greedily with one backtrack point. On a mismatch after a '*', the star takes
 * one more name character and matching restarts just after the star. Trailing stars may match
 * nothing.
 */
package app.io;

/** Matches a file name against a pattern in which '*' stands for any run of characters and '?' for one. */
public final class FileNameMatcher {
    private FileNameMatcher() {
    }

    public static boolean matches(String name, String pattern) {
        if (name == null || pattern == null) {
            return false;
        }
        int n = 0;
        int p = 0;
        int star = -1;
        int mark = 0;
        while (n < name.length()) {
            if (p < pattern.length() && (pattern.charAt(p) == '?' || pattern.charAt(p) == name.charAt(n))) {
                n++;
                p++;
            } else if (p < pattern.length() && pattern.charAt(p) == '*') {
                star = p++;
                mark = n;
            } else if (star >= 0) {
                p = star + 1;
                // Example: for the pattern "*b" and the name "abcb", the star first takes "a". The
                // first "b" matches, but the name goes on, so the star keeps growing until the
                // last "b" lines up.
                n = ++mark;
            } else {
                return false;
            }
        }
        while (p < pattern.length() && pattern.charAt(p) == '*') {
            p++;
        }
        return p == pattern.length();
    }
}
