// Stand-in for the service registry of the maker's foundation SDK: hands on to the SPI loader (META-INF/services).
package com.didichuxing.foundation.service;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    /** Every registered provider of the service. */
    public static <S> List<S> getServices(Class<S> service) {
        List<S> services = new ArrayList<>();
        for (S s : ServiceLoader.load(service)) {
            services.add(s);
        }
        return services;
    }
}
