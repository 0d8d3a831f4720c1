/*
 * Declares no members; it is only a ContractBase subtype carrying the same annotations.
 */
package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ReturnsEffect : ContractBase
