// Stand-in for the outside sign-in SDK's function API (com.didi.unifylogin.api.ILoginFunctionApi): the host
// only holds it in OneLoginFacade.
package com.didi.unifylogin.api;

public interface ILoginFunctionApi {
}
