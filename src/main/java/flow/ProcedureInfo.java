package flow;

/** The procedure flow a button belongs to, handed on when one of its procedures starts. */
public class ProcedureInfo {
}
