/*
 * Marker interface with no members, extended directly by ContractBuilder, DownloadListener and
 * ReturnsEffect.
 */
package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ContractBase
