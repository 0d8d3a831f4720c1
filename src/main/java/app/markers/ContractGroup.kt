/*
 * Marker group holding a nested Member contract; both extend BaseContract.
 */
package app.markers

interface ContractGroup : BaseContract {
    interface Member : BaseContract
}
