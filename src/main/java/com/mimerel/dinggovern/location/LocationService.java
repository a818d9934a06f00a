/*
 * Holds only a private lock object and declares no methods.
 */
package com.mimerel.dinggovern.location;

public class LocationService {

    private Object objLock = new Object();
}
