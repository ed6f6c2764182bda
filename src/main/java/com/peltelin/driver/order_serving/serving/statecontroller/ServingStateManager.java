package com.peltelin.driver.order_serving.serving.statecontroller;

import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

/** Makes the controller of each state as the serving order reaches it. */
public class ServingStateManager {

    private final FragmentActivity activity;
    private final SparseArray<Class<? extends ServingStateController>> states = new SparseArray<>();
    private ServingStateController current;

    public ServingStateManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public void registerState(int state, Class<? extends ServingStateController> controller) {
        states.put(state, controller);
    }

    /** Leaves the current state for the given one; a state with no controller changes nothing. */
    public void changeState(int state, Object data, ServingStateController.StateCallback callback) {
        Class<? extends ServingStateController> clazz = states.get(state);
        if (clazz == null) return;
        ServingStateController next;
        try {
            next = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no controller for state " + state, e);
        }
        exit();
        next.attach(state, activity, callback);
        current = next;
        next.onEnter(data);
    }

    public ServingStateController getCurrentController() {
        return current;
    }

    /** Leaves the current state; none is current after. */
    public void exit() {
        if (current != null) current.onExit();
        current = null;
    }
}
