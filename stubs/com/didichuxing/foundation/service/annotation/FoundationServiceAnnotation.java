// Stand-in for the outside foundation SDK's service marker
// (com.didichuxing.foundation.service.annotation.FoundationServiceAnnotation): marks a service interface
// that the service registry serves.
package com.didichuxing.foundation.service.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FoundationServiceAnnotation {
}
