package com.didi.sdk.business.api.serving.hundredfiftyiqgnle;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

/**
 * Describes a serving order through parameterless getters for identity, state flags, payment and
 * cancel support, start and end points, nearby points and timing. It extends both
 * IMServiceProvider.IMOrderInfo and OrderServiceProvider.OrderInfo, so one implementation serves
 * as all three types.
 */
public interface ServingListener
                        extends IMServiceProvider.IMOrderInfo, OrderServiceProvider.OrderInfo {
    int CODE_1 = 1;
    /**
     * Has the same value as CODE_1, so a comparison against either constant gives the same result.
     */
    int CODE_1B = 1;
    int CODE_0 = 0;

    String getOrderId();

    int getState();

    String getOrderTips();

    boolean isSupportPay();

    boolean isNeedPay();

    boolean isSupportCancel();

    boolean isFinished();

    boolean isCompleted();

    boolean isRated();

    boolean isCanceled();

    boolean isAirport();

    @Override
    int getVehicleType();

    boolean isAssigned();

    boolean isUpgraded();

    boolean isReassigned();

    boolean isSharing();

    boolean isCarpool();

    boolean isBooked();

    boolean isWaiting();

    boolean isDriverArrived();

    boolean isPaid();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    @Override
    int getPayType();

    int getOrderType();

    int getServiceType();

    List<MapServiceProvider.Poi> getNearbyPois();

    Timing getTiming();

    interface Timing {
        boolean isValid();

        long getTimestamp();
    }
}
