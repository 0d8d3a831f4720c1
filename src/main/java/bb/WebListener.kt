package bb

/** A web view callback listener: the same chain link as [FunctionItem]. */
typealias WebListener = FunctionItem
