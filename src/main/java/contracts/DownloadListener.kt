/*
 * Marker subtype of ContractBase with no members; ContractBuilder.returns yields this type.
 */
package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface DownloadListener : ContractBase
