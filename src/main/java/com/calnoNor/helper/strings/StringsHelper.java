/*
 * Looks up string resources through the application context BusApplication stores.
 */
package com.calnoNor.helper.strings;

import com.calnoNor.factory.BusApplication;

public class StringsHelper {
    public static String getString(int id) {
        return BusApplication.context.getString(id);
    }
}
