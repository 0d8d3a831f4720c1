/*
 * Three int constants, 0 to 2, naming reader kinds, with no validation.
 */
package app.identity.reader;

/**
 * 读卡器类型
 *
 */
public class ReaderKind {
    public static final int KIND_FIRST = 0;
    public static final int KIND_SECOND = 1;
    public static final int KIND_THIRD = 2;
}
