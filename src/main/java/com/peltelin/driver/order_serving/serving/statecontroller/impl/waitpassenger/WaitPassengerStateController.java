package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger;

import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateController;

/** State 2: the driver waits for the passenger; the bottom button says the passenger is aboard. */
public class WaitPassengerStateController extends ServingStateController {
}
