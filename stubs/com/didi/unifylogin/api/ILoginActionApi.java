// Stand-in for the outside sign-in SDK's action API (com.didi.unifylogin.api.ILoginActionApi): the host only
// holds it in OneLoginFacade.
package com.didi.unifylogin.api;

public interface ILoginActionApi {
}
