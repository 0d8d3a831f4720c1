package dsl

/** Marks the types and calls of the contract DSL, so that a nested DSL scope does not reach an outer one. */
@DslMarker
@Retention(AnnotationRetention.BINARY)
annotation class ContractsDsl
