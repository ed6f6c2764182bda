package com.peltelin.driver.order_serving.serving.statecontroller.impl;

import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateController;

/** State 1: the driver drives to the pick-up point; the bottom button says he is there. */
public class PickupStateController extends ServingStateController {
}
