/*
 * Declares a builder whose infix returns takes a Boolean and yields a DownloadListener.
 */
package contracts

import kotlin.SinceKotlin
import dsl.ContractsDsl
import kotlin.contracts.ExperimentalContracts

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ContractBuilder : ContractBase {
    @ExperimentalContracts
    @ContractsDsl
    infix fun returns(booleanExpression: Boolean): contracts.DownloadListener
}
