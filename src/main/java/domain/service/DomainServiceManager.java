/*
 * Keeps a process-wide registry of IDomainService implementations found through ServiceRegistry
 * and passes domain-suffix changes and switch events to each of them. registerServices must run
 * first, because until then the map is empty and every notification reaches no service. The
 * LinkedHashMap keeps discovery order, so services are notified in the order they were loaded.
 * Saving and reading the suffix go straight to DomainSuffixCache and never reach the services.
 */
package domain.service;

import android.content.Context;
import android.os.Bundle;

import com.didiglobal.domainservice.IDomainService;

import serviceannotation.ServiceAlias;
import serviceloader.ServiceRegistry;
import util.LogUtil2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DomainServiceManager {
	/**
	 * Created eagerly, but the public constructor still allows separate instances, each with its
	 * own map.
	 */
	public static DomainServiceManager instance = new DomainServiceManager();
	public Map<String, IDomainService> services;

	public static DomainServiceManager getInstance() {
		return instance;
	}

	public DomainServiceManager() {
		services = new LinkedHashMap<>();
	}

    /**
     * save domain suffix to sp and return result
     *
     * @param context   any context
     * @param newSuffix new domain suffix
     * @return saving result
     */
    public boolean saveDomainSuffix(Context context, String newSuffix) {
        return DomainSuffixCache.saveValidSuffix(context, newSuffix);
    }

    public String getDomainSuffix(Context context) {
        return DomainSuffixCache.getSuffix(context);
    }

    public void notifySwitchEvent(Bundle eventParams) {
        dispatchSwitchEvent(0, eventParams);
    }

	public String loadDomainSuffix(Context context, String defaultSuffix) {
		return DomainSuffixCache.loadSuffix(context, defaultSuffix);
	}

	public void registerServices() {
		int i = 0;
		for (Iterator iterator = ServiceRegistry.load(IDomainService.class).iterator(); iterator.hasNext();) {
			IDomainService service = (IDomainService) iterator.next();
			LogUtil2.info("found domainservice: " + service);
			ServiceAlias annotation = service.getClass().getAnnotation(ServiceAlias.class);
			String alias = null;
			if (annotation != null) {
				alias = annotation.alias();
			} else {
				// The counter rises for every service, annotated or not, so an unannotated third
				// service is stored as unknown2.
				alias = "unknown" + i;
			}
			i++;
			// A repeated alias replaces the earlier service, which then gets no further
			// notifications.
			services.put(alias, service);
		}
	}

	/**
	 * Services get the new suffix first and then switch event 1. The suffix is not saved here.
	 */
	public final void updateDomainSuffix(Context context, String newDomainSuffix, Bundle switchEventParams) {
		notifyDomainChanged(newDomainSuffix);
		dispatchSwitchEvent(1, switchEventParams);
	}

	public void notifyServiceDomainChanged(String domainSuffix, String alias) {
		// An unknown alias is ignored without any log or error.
		if (services.containsKey(alias)) {
			services.get(alias).onNotifyDomainChanged(domainSuffix);
		}
	}

	public void notifyDomainChanged(String domainSuffix) {
		Set<String> keys = services.keySet();
		for (String key : keys) {
			services.get(key).onNotifyDomainChanged(domainSuffix);
		}
	}

	public void dispatchSwitchEvent(int event, Bundle params) {
		Set<String> keys = services.keySet();
		for (String key : keys) {
			services.get(key).onNotifyDomainSwitchEvent(event, params);
		}
	}
}
