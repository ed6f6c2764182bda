// Stand-in for the navigation engine: the car model, a type only here.
package com.didi.hawiinav.core.model.car;

public class CarModel {
}
