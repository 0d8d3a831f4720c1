/*
 * Registers under the alias globalapi as a domain service that only logs each new domain suffix
 * and does nothing on switch events.
 */
package domain.service;

import android.os.Bundle;

import com.didiglobal.domainservice.IDomainService;

import serviceannotation.ServiceAlias;
import util.LogUtil2;

/**
 * DomainServiceManager uses this alias as the service's key in its map.
 */
@ServiceAlias(alias = "globalapi", value = IDomainService.class)
public class GlobalApiDomainService implements IDomainService {
	@Override
	public void onNotifyDomainChanged(String domainSuffix) {
		LogUtil2.info("ApiDomainService receive doman changed() domainSuffix = " + domainSuffix);
	}

	@Override
	public void onNotifyDomainSwitchEvent(int switchEvent, Bundle params) {

	}
}
