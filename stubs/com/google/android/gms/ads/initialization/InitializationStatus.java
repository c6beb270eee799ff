// Stand-in for the ad service's initialisation status (no ad service is rebuilt here).
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods, unlike the SDK's InitializationStatus, which offers getAdapterStatusMap.
 */
public interface InitializationStatus {
}
