// Stand-in for the navigation SDK's type for car engine parameters (com.didi.hawiinav.core.engine.car.CarEngineParam); callers use it as a type only.
package com.didi.hawiinav.core.engine.car;

public class CarEngineParam {
}
