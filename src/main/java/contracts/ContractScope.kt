/*
 * A ContractBuilder subtype that declares nothing beyond the inherited returns.
 */
package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ContractScope : ContractBuilder
