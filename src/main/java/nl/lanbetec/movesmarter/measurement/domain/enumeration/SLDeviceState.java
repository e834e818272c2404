/*
 * Device conditions like disabled location sources, no connectivity, missing permissions or
 * battery optimization; unlike the other enums here, there are no int codes.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

public enum SLDeviceState {
    NetworkLocationDisabled,
    GPSDisabled,
    WifiDisabled,
    NoConnectivity,
    NoCoarseLocationPermission,
    NoFineLocationPermission,
    NoBackgroundLocationPermission,
    NoActivityRecognitionPermission,
    NoScheduleExactAlarmPermission,
    NotIgnoringBatteryOptimizations;
}
