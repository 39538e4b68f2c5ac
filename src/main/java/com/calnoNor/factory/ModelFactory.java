/*
 * Singleton whose createDataBus returns the one bus BusApplication created rather than a new one.
 */
package com.calnoNor.factory;

public class ModelFactory {
    private static final ModelFactory instance = new ModelFactory();

    public static ModelFactory getInstance() {
        return instance;
    }

    public DataBus createDataBus() {
        return BusApplication.dataBus;
    }
}
