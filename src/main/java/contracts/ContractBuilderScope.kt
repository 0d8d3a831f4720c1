/*
 * Adds no members of its own and only inherits returns from ContractBuilder.
 */
package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ContractBuilderScope : ContractBuilder
