package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl

/**
 * Marker under ContractBase with no members, usable only as a type.
 */
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ReturnsEffect : ContractBase
