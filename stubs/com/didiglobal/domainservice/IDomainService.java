// Stand-in for the outside domain-switch SDK's service interface (com.didiglobal.domainservice.IDomainService):
// told when the server domain suffix changes or a domain switch event happens.
package com.didiglobal.domainservice;

import android.os.Bundle;

public interface IDomainService {

    void onNotifyDomainChanged(String domainSuffix);

    void onNotifyDomainSwitchEvent(int switchEvent, Bundle params);
}
